package app.guide

/**
 * Only holds the repository; it exposes no members.
 */
class GuideRepositoryHolder(private val guideRepository: GuideRepository)
