// Stand-in for Matisse's ImageEngine: the image loader handed to the picker.
package com.zhihu.matisse.engine;

/**
 * The system chooser this stand-in opens draws its own thumbnails, so the picker keeps the
 * engine without calling it; the interface therefore has no methods.
 */
public interface ImageEngine {
}
