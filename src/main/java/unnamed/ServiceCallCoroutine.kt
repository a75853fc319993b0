/*
 * Wraps one service call for a host; create returns a new instance with the same service and host.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ServiceCallCoroutine(
  private val service: ServiceClient,
  private val host: String,
) {
  suspend fun invoke(scope: CoroutineScope) {
    service.call(host)
  }

  fun create(): ServiceCallCoroutine {
    return ServiceCallCoroutine(service, host)
  }
}
