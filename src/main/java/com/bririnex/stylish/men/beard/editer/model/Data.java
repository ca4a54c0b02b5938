package com.bririnex.stylish.men.beard.editer.model;

/**
 * One sticker of the editor's row: the drawable that it shows.
 */
public class Data {
    /**
     * A drawable resource id, given to setImageResource when bound.
     */
    public int imageId;

    public Data(int imageId) {
        this.imageId = imageId;
    }
}
