// Stand-in for the Mux Data core SDK (not served): a plain data holder for free custom dimensions, set by name (setCustomData1..10).
package com.mux.stats.sdk.core.model;

public class CustomData {
    private String customData1;
    private String customData2;
    private String customData3;
    private String customData4;
    private String customData5;
    private String customData6;
    private String customData7;
    private String customData8;
    private String customData9;
    private String customData10;

    public String getCustomData1() {
        return customData1;
    }

    public void setCustomData1(String customData1) {
        this.customData1 = customData1;
    }

    public String getCustomData2() {
        return customData2;
    }

    public void setCustomData2(String customData2) {
        this.customData2 = customData2;
    }

    public String getCustomData3() {
        return customData3;
    }

    public void setCustomData3(String customData3) {
        this.customData3 = customData3;
    }

    public String getCustomData4() {
        return customData4;
    }

    public void setCustomData4(String customData4) {
        this.customData4 = customData4;
    }

    public String getCustomData5() {
        return customData5;
    }

    public void setCustomData5(String customData5) {
        this.customData5 = customData5;
    }

    public String getCustomData6() {
        return customData6;
    }

    public void setCustomData6(String customData6) {
        this.customData6 = customData6;
    }

    public String getCustomData7() {
        return customData7;
    }

    public void setCustomData7(String customData7) {
        this.customData7 = customData7;
    }

    public String getCustomData8() {
        return customData8;
    }

    public void setCustomData8(String customData8) {
        this.customData8 = customData8;
    }

    public String getCustomData9() {
        return customData9;
    }

    public void setCustomData9(String customData9) {
        this.customData9 = customData9;
    }

    public String getCustomData10() {
        return customData10;
    }

    public void setCustomData10(String customData10) {
        this.customData10 = customData10;
    }
}
