/*
 * Data-source name that makes DefaultParser add shared-preferences local storage.
 */
package com.zalravio.avia.tracking.data

const val LOCAL_STORAGE_PREFIX = "localStorage"
