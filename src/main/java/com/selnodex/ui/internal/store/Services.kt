package com.selnodex.ui.internal.store

/** Resolves the flow's texts by key. */
internal fun interface TextResolver {
    fun resolve(key: String): String?
}

/** Fetches the flow's media. */
internal fun interface MediaFetchService {
    suspend fun fetch(flowKey: String, url: String): ByteArray?
}

/** Keeps values across runs of the flow. */
internal fun interface CacheRepository {
    fun put(key: String, value: String)
}
