package text.parsing

import util.StringUtils

public open class TextNumberParser : TextConversionsJvmBase() {
    companion object {
        /**
         * Parses the string as an [Int] number and returns the result
         * or `null` if the string is not a valid representation of a number.
         *
         * When first character is '+' or '-', it is interpreted as a sign of the number.
         */
        @JvmStatic
        fun String.parseIntOrNull(): Int? {
            StringUtils.checkRadix(10)

            val length = length
            // An empty string is not a number.
            if (length == 0) return null
            val start: Int
            val firstChar = this[0]
            val negative: Boolean
            val limit: Int
            // A character below '0' can only be a sign; a lone sign or any other such character
            // gives null.
            if (firstChar < '0') {
                if (length == 1) return null
                start = 1
                if (firstChar == '-') {
                    negative = true
                    limit = Int.MIN_VALUE
                } else if (firstChar == '+') {
                    negative = false
                    limit = -Int.MAX_VALUE
                } else return null
            } else {
                start = 0
                negative = false
                limit = -Int.MAX_VALUE
            }
            // Start with the bound for the largest radix and narrow it only when needed
            val limitForMaxRadix = -Int.MAX_VALUE / 36
            var limitBeforeMul = limitForMaxRadix
            var multmin: Int
            var result = 0
            var index = start
            // Digits accumulate as a negative value, because Int.MIN_VALUE has no positive
            // counterpart.
            while (index < length) {
                // Character.digit also accepts non-ASCII decimal digits, not only '0' to '9'.
                val digit: Int = Character.digit(this[index], 10)
                if (digit < 0) return null
                if (result < limitBeforeMul) {
                    if (limitBeforeMul == limitForMaxRadix) {
                        // Narrows the bound only once: Int.MIN_VALUE / 10 = -214748364.
                        limitBeforeMul = limit / 10
                        if (result < limitBeforeMul) return null
                    } else {
                        return null
                    }
                }
                multmin = result * 10
                // Rejects any step that would pass the limit: "2147483648" gives null, while
                // "-2147483648" gives Int.MIN_VALUE.
                if (multmin < limit + digit) return null
                result = multmin - digit
                index += 1
            }
            return if (negative) result else -result
        }
    }
}
