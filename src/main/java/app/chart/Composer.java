package app.chart;

/** The projection of a chart viewport (app.overlay.ViewportState.getProjection); nothing calls a member of it. */
public interface Composer {
}
