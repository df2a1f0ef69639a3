package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The API's cache store, on its own data store file. */
class ApiCache(val storage: DataStore<Preferences>)
