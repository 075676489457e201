/*
 * Holds a CoroutineScope given at construction and exposes it as scope.
 */
package app.related

import kotlinx.coroutines.CoroutineScope

class ScopeHolder2(val scope: CoroutineScope)
