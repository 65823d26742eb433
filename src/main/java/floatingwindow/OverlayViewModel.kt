package floatingwindow

/**
 * The floating-window screen's view model under the name its overlay-permission action gives it: the permission
 * requested flag is overlayPermission, onEvent is handleEvent (unnamed's LibraryMemberNames).
 */
typealias OverlayViewModel = FloatingWindowViewModel
