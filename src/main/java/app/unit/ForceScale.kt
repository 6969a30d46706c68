/*
 * Pairs each force-related unit with a metric prefix; only kiroNewton scales, by kiro (1000).
 */
package app.unit

enum class ForceScale(val unit: ForceUnit, val prefix: MetricPrefix = MetricPrefix.none) {
    newton(ForceUnit.newton),
    kiroNewton(ForceUnit.newton,MetricPrefix.kiro),
    gravity(ForceUnit.gravity),
    rate(ForceUnit.rate),
    points(ForceUnit.points),
    angularAccel(ForceUnit.angularAccel),
    rpm(ForceUnit.rpm),
    ;
}
