/*
 * Holds a name, code and sapbankcode. The only constructor overwrites the empty-string defaults,
 * so null arguments stay null, and the public fields can also be reassigned directly.
 */
package com.obbeza.rcmbusiness.pojo;

public class FilterList {
    public String name = "";
    public String code = "";
    public String sapbankcode = "";

    public FilterList(String name, String code, String sapbankcode) {
        this.name = name;
        this.code = code;
        this.sapbankcode = sapbankcode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSapBankCode() {
        return sapbankcode;
    }


}
