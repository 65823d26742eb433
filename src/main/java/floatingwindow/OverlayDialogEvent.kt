package floatingwindow

/**
 * The floating-window screen's event sent as the app leaves for the overlay-permission setting: the overlay service
 * is not running (ServiceStatusChange(false)); the screen's resume check starts it once the permission is granted.
 */
typealias OverlayDialogEvent = ServiceStatusChange
