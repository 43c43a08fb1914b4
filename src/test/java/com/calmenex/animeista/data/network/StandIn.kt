/*
 * Holds one server per test JVM, shared by every Robolectric sandbox through a system property,
 * together with the folder it answers from and a reader for its request log. Tests write replies
 * with serve or serveFolder, drop them with remove, and read what clients sent with requests or
 * sent.
 */
package com.calmenex.animeista.data.network

import backend.BackendStandIn
import java.io.File
import java.nio.file.Files

/**
 * The test JVM's one backend stand-in and its folder. Each Robolectric sandbox loads its own copy of this
 * object (and of ApiService, whose clients read the base-URL settings once), so the server is started once
 * and kept in the system properties as a kotlin.Triple (kotlin.* is shared by all sandboxes): every sandbox
 * points at the same server, serves from the same folder and reads the same request log.
 */
object StandIn {
    /** One request as the stand-in received it. */
    data class Sent(val method: String, val path: String, val query: String, val body: String)

    @Suppress("UNCHECKED_CAST")
    private val shared: Triple<File, String, () -> List<Array<String?>>> = synchronized(System.getProperties()) {
        System.getProperties()["animeista.standin"] as Triple<File, String, () -> List<Array<String?>>>?
            ?: Files.createTempDirectory("backend").toFile().let { dir ->
                val server = BackendStandIn.start(dir)
                // Each request is passed as an array of nullable strings, so no sandbox needs
                // another sandbox's Sent class to read the log.
                Triple(dir, server.url()) { server.requests().map { arrayOf<String?>(it.method, it.path, it.query, it.body) } }
            }.also { System.getProperties()["animeista.standin"] = it }
    }.also {  // (again in each sandbox, in case a test pointed the settings elsewhere)
        // The server URL is used as a prefix, so with it the v10 base is the URL followed by
        // "apis/v10/".
        System.setProperty("animeista.api.v10", it.second + "apis/v10/")
        System.setProperty("animeista.api.v11", it.second + "apis/v11/")
        System.setProperty("animeista.api.external", it.second)
    }

    /** The served folder: a request for /p answers with folder/p.json. */
    val folder: File get() = shared.first

    /** Starts the stand-in if this JVM has none yet; the clients built from now on point at it. */
    val backend: StandIn get() = this

    /**
     * A null query or body reads as an empty string.
     */
    fun requests(): List<Sent> = shared.third().map { Sent(it[0]!!, it[1]!!, it[2] ?: "", it[3] ?: "") }

    /**
     * Parent folders are created and an existing file is overwritten:
     * serve("apis/v10/home/load_home.php", json) writes folder/apis/v10/home/load_home.php.json.
     */
    fun serve(path: String, json: String) = File(folder, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /** Serves every file of [dir] as it stands there (dir/apis/v10/x.php.json answers /apis/v10/x.php). */
    fun serveFolder(dir: File) = dir.copyRecursively(folder, overwrite = true)

    /**
     * Returns false when no reply file existed.
     */
    fun remove(path: String) = File(folder, "$path.json").delete()

    /** The last request sent to [path] (e.g. "/apis/v10/users/sign_in.php"). */
    fun sent(path: String) = requests().last { it.path == path }
}
