package com.valmedor.steel.selector;

/**
 * One profile row: its name and whether it is ticked.
 */
public class color {

    private String color;
    private boolean state;

    public color(String color, boolean state) {
        this.color = color;
        this.state = state;
    }

    public String getColor() {
        return color;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
