package mj

/**
 * The base of the data plan form's events (app.plan.On*Change), which the form's reducer receives.
 */
abstract class CdmaSignalChecks
