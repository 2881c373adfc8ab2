/*
 * Holds a title, a code and a ussd string that are set once in the constructor and read back
 * through getters, with no setters to change them.
 */
package com.blogspot.daltatec.getingthere;

public class Codes {
    private String mTitle;

    private String mCode;

    private String mUssd;


    public Codes(String title, String code, String ussd) {
        mTitle = title;
        mCode = code;
        mUssd = ussd;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCode() {
        return mCode;
    }

    public String getUssd() {
        return mUssd;
    }
}
