/*
 * Holds one CoroutineScope, exposed read-only as scope.
 */
package app.related

import kotlinx.coroutines.CoroutineScope

class ScopeHolder(val scope: CoroutineScope)
