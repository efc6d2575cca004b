/*
 * Holds one onboarding page: title and description text plus an integer image.
 */
package app.campaign2

data class OnboardModel(val title: String, val description: String, val image: Int)
