package app.auth

/**
 * Where the Teldedor tab was opened from; round-trips with the strings "OTHER" and "PARK".
 */
enum class TeldedorSource {
    OTHER, PARK
}
