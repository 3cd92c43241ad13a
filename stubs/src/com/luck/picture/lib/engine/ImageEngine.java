package com.luck.picture.lib.engine;

/**
 * Stand-in for PictureSelector 2.x's image engine type (com.luck.picture.lib.engine.ImageEngine).
 * The app only hands an engine to PictureSelectionModel.loadImageEngine; the stand-in's picker is the
 * system's own, which shows its pictures itself, so nothing here is ever asked to load an image.
 */
public interface ImageEngine {
}
