/*
 * A BaseSelectDate that also carries a public enabled flag with a plain getter and setter.
 */
package com.zalmefen.getaways.customviews.calandercontent;

public class SampleDate extends BaseSelectDate {

    public boolean isEnable;

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
