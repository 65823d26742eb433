package render;

/** The renderer of a chart viewport (app.overlay.ViewportState.getRenderer); nothing calls a member of it. */
public interface Renderer {
}
