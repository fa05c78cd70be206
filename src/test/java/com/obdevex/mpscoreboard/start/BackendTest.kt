package com.obdevex.mpscoreboard.start

import com.obdevex.mpscoreboard.backend.Backend
import org.junit.After

/** A test with a backend stand-in of each test's own: the requests it waits for and the state it reads are its own */
abstract class BackendTest {

    protected val backend: Backend = Backend().start()

    @After
    fun stopBackend() = backend.shutdown()
}
