package app.image.fetch

/**
 * Base of this package's own [SourceResult]. Coil's FetchResult is sealed, so the fetcher itself
 * returns Coil's SourceResult and DrawableResult.
 */
abstract class ImageResult
