// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served
// here): the type generated bindings take for binding adapters; the app uses the static adapters,
// so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
