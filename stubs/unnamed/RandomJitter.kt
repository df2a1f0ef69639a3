// Stand-in for kotlin.random.Random's nextInt(until) under the shrinker's letter: up to a second, in ms.
package unnamed

import kotlin.random.Random

fun Random.b(): Int = nextInt(1000)
