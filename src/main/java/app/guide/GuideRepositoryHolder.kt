/*
 * Keeps a GuideRepository in a private constructor property and has no class body.
 */
package app.guide

import app.repository.GuideRepository

class GuideRepositoryHolder(private val guideRepository: GuideRepository)
