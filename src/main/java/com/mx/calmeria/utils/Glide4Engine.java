package com.mx.calmeria.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to Matisse's imageEngine(). The picker stand-in opens the system
 * chooser, which draws its own thumbnails, so ImageEngine declares no loading calls to implement.
 */
public class Glide4Engine implements ImageEngine {
}
