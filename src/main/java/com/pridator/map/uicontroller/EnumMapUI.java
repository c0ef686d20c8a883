package com.pridator.map.uicontroller;

/**
 * Map orientation modes and map styles.
 */
public enum EnumMapUI {
    /**
     * Orientation and style values share one enum, and changeMapMode accepts either kind.
     */
    CarUp_2D, NorthUP_2D, CarUp_3D, Type_Light, Type_Night, Type_AUTO_LIGHT_Night
}
