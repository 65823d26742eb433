/*
 * Chart viewport contract: maps screen coordinates to world coordinates, finds the index at a
 * world x, and exposes bounds, scale, zoom, animation state, style and renderer.
 */
package app.overlay;

import android.graphics.RectF;

import render.Renderer;

import styles.ChartStyle;

import app.chart.Composer;

public interface ViewportState {

    float toWorldX(float screenX);

    float toWorldY(float screenY);

    RectF getBounds();

    int indexAt(float worldX);

    Composer getProjection();

    Renderer getRenderer();

    float getScale();

    float getZoom();

    boolean isAnimating();

    ChartStyle getStyle();
}
