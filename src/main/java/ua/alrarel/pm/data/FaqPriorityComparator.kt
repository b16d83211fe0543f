/*
 * Orders Faq entries by ascending priority using compareValues.
 */
package ua.alrarel.pm.data

import ua.alrarel.pm.domain.directory.entity.Faq

class FaqPriorityComparator : Comparator<Faq> {
    override fun compare(a: Faq, b: Faq): Int = compareValues(a.priority, b.priority)
}
