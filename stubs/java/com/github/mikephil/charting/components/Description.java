// Stand-in for MPAndroidChart (JitPack only, not served by the registry): com.github.mikephil.charting.components.Description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
