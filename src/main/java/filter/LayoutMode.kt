/*
 * Fixed chips use a preset width and height, and Features chips use Wrap.
 */
package filter

/** 按钮布局类型 */
enum class LayoutMode {
    Fixed, Wrap
}
