package repository

import app.repository.CampaignDataSource

/**
 * The user repository as the dependency graph hands it on: account, bookmarks, check-ins,
 * campaign and subscription. Implemented by app.campaign2.CampaignRepository.
 */
interface UserRepository : CampaignDataSource
