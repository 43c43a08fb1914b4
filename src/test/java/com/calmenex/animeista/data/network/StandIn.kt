package com.calmenex.animeista.data.network

import backend.BackendStandIn
import java.io.File
import java.nio.file.Files

/** One backend stand-in for the test JVM (the clients read their base-URL settings once), and its files. */
object StandIn {
    val folder: File = Files.createTempDirectory("backend").toFile()
    val backend: BackendStandIn by lazy { BackendStandIn.start(folder).pointAppAtMe() }

    fun serve(path: String, json: String) {
        backend
        File(folder, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
    }

    fun sent(path: String) = backend.requests().last { it.path == path }
}
