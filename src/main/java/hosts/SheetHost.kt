package hosts

/** The owner of a bottom sheet whose content lists items (SpeedTestLambda kind 2); the content calls none of its members. */
interface SheetHost
