/*
 * Stand-in for the vendor map SDK, which is not available here: the settings a map view starts from.
 */
package com.zhidaoauto.map.sdk.open;

public class MapParams {

    public static final Companion Companion = new Companion();

    private boolean debugMode;
    private int coordinateType;
    private int perspectiveMode = 1;
    private int zoom = 16;
    private float pointToCenterX = 0.5f;
    private float pointToCenterY = 0.5f;
    private int styleMode;

    public static final class Companion {
        private Companion() {
        }

        public MapParams init() {
            return new MapParams();
        }
    }

    public MapParams setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public MapParams setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
        return this;
    }

    /**
     * 1 is a flat map, 2 a tilted one.
     */
    public MapParams setPerspectiveMode(int perspectiveMode) {
        this.perspectiveMode = perspectiveMode;
        return this;
    }

    public MapParams setZoom(int zoom) {
        this.zoom = zoom;
        return this;
    }

    /**
     * Where the camera centre sits on the view, as fractions of its width and height.
     */
    public MapParams setPointToCenter(float x, float y) {
        pointToCenterX = x;
        pointToCenterY = y;
        return this;
    }

    public MapParams setStyleMode(int styleMode) {
        this.styleMode = styleMode;
        return this;
    }

    public int getPerspectiveMode() {
        return perspectiveMode;
    }

    public int getZoom() {
        return zoom;
    }

    public float getPointToCenterX() {
        return pointToCenterX;
    }

    public float getPointToCenterY() {
        return pointToCenterY;
    }

    public int getStyleMode() {
        return styleMode;
    }
}
