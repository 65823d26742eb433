@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.plan

/** The plan form's step change under the name its date sheet sends it: plan.OnStepChange. */
typealias ScreenEvent = plan.OnStepChange
