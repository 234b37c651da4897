package com.obbeza.rcmbusiness.utills;

import com.obbeza.rcmbusiness.AppController;

/**
 * Turns an encrypted result field of a reply into the result object: the field is decrypted as
 * the whole reply is (AppUtils.decrypt) and read into the class of the given object.
 */
public class Crypto {

    public static Object getObject(String encrypted, String key, Object result) {
        try {
            String json = AppUtils.decrypt(encrypted);
            if (AppUtils.isJSONValid(json)) {
                return AppController.getGenericGson().fromJson(json, result.getClass());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
