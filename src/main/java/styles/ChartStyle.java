package styles;

/** The style of a chart viewport (app.overlay.ViewportState.getStyle); nothing calls a member of it. */
public interface ChartStyle {
}
