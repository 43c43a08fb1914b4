/*
 * Returns the same owner for every kind, so kind never changes the result.
 */
package app.staff2

class FragmentOwnerProvider(
  val owner: ThemeItem,
  val kind: Int
) : () -> Any {

  override fun invoke(): Any = when (kind) {
    0 -> owner
    else -> owner
  }
}
