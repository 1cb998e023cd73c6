package com.calroro.w10launcher.model;

import com.calroro.w10launcher.interfaces.Item;

/**
 * Header row that stands before the apps whose labels start with its letter.
 */
public class SectionItem implements Item {
    private final char alphabet;

    public SectionItem(char alphabet) {
        this.alphabet = alphabet;
    }

    public char getAlphabet() {
        return alphabet;
    }

    @Override
    public boolean isSection() {
        return true;
    }
}
