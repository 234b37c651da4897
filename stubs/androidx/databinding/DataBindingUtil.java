// Stand-in for androidx.databinding.DataBindingUtil (the data binding runtime is not served here):
// sets a layout and creates its generated binding, found by the generator's naming
// rule (layout "home_sale_activity" of package p: p.databinding.HomeSaleActivityBindingImpl, or
// ...Binding when there is no Impl) and built with its (DataBindingComponent, View) constructor.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

public class DataBindingUtil {
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        return create(root, root.getResources().getResourcePackageName(layoutId), root.getResources().getResourceEntryName(layoutId));
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T create(View root, String packageName, String layoutName) {
        StringBuilder className = new StringBuilder(packageName).append(".databinding.");
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("Binding");
        Class<?> bindingClass;
        try {
            bindingClass = Class.forName(className + "Impl");
        } catch (ClassNotFoundException e) {
            try {
                bindingClass = Class.forName(className.toString());
            } catch (ClassNotFoundException e2) {
                throw new IllegalArgumentException("No binding class for layout " + layoutName, e2);
            }
        }
        try {
            Constructor<?> constructor = bindingClass.getConstructor(DataBindingComponent.class, View.class);
            return (T) constructor.newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + bindingClass.getName(), e);
        }
    }
}
