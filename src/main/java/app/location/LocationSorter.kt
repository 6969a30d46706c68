/*
 * Orders location entries by name, doing all the work in the constructor. A three-way radix
 * quicksort compares names one character at a time, ranking characters first by kind and then
 * within a kind. The result is split so that names starting with an ASCII letter come before all
 * others. Entries that share a name but have different ids are then reordered by id. sortRange
 * passes its progress through workList, and the final order is stored in sorted.
 */
package app.location

import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationListData
import java.text.Collator
import java.util.Locale

internal class LocationSorter(myLocationList: List<MyLocationListData>) {

    /**
     * Scratch list that sortRange and each swap replace; after sorting it holds the ordered copy
     * that the split loop reads.
     */
    var workList: List<MyLocationListData> = emptyList()
    var sorted: List<MyLocationListData>

    init {
        sorted = workList

        val list = myLocationList.toMutableList()
        val alphabetList = mutableListOf<MyLocationListData>()
        val kanaKanjiNumberList = mutableListOf<MyLocationListData>()

        // For an empty input end is -1, so sortRange returns at once and workList becomes the
        // empty list.
        sortRange(list, 0, list.size - 1, 0)

        // アルファベットとそれ以外を分ける
        for (i in workList.indices) {
            // A letter matches when the first character's code equals an uppercase code or that
            // code plus 32, its lowercase form; the other branch fires only after 'Z' fails, and
            // both groups keep their sorted order.
            for (number in 'A'.code..'Z'.code) {
                if (workList[i].locationInfo.locationName[0].code == number || (workList[i].locationInfo.locationName[0].code == number + 32)) {
                    alphabetList.add(workList[i])
                    break
                }
                if (number == 'Z'.code) {
                    kanaKanjiNumberList.add(workList[i])
                }
            }
        }

        // アルファベットの後ろにそれ以外を追加
        val newList: MutableList<MyLocationListData> = mutableListOf()
        newList.addAll(alphabetList)
        newList.addAll(kanaKanjiNumberList)

        // クラスのリストが同じ名前だった場合はIDでソート
        alphabetList.clear()
        kanaKanjiNumberList.clear()
        val newListSort = mutableListOf<MyLocationListData>()
        val parentGroupList = mutableListOf<String>()
        workList.toMutableList().clear()

        // Collects each name held by at least two entries with different ids, once per name.
        for (i in newList.indices) {
            if (parentGroupList.contains(newList[i].locationInfo.locationName)) continue
            for (k in newList.indices) {
                if (parentGroupList.contains(newList[k].locationInfo.locationName)) continue
                if (newList[i].locationInfo.locationName == newList[k].locationInfo.locationName && newList[i].locationInfo.locationId != newList[k].locationInfo.locationId)
                    parentGroupList.add(newList[i].locationInfo.locationName)
            }
        }
        for (i in parentGroupList.indices) {
            val parent = newList.filter { it.locationInfo.locationName == parentGroupList[i] }
                .sortedWith(LocationIdComparator()).toMutableList()
            val index = newList.indexOfFirst { it.locationInfo.locationName == parentGroupList[i] }
            if (index < 0 || index >= newList.size - 1)
                continue

            // Overwrites the slots from the first occurrence onward with the id-ordered entries,
            // one add plus one removeAt per slot, which relies on same-name entries being adjacent
            // after the sort.
            for (k in parent.indices) {
                newList.add(index + k, parent[k])
                newList.removeAt(index + k + 1)
            }
        }

        sorted = newList
    }

    /**
     * 文字の種類を返す
     *
     * @param c 振り分けたい文字を指定
     * @return CharacterType 文字の種別を表す列挙型(アルファベット、数字、日本語、その他記号)
     */
    private fun classify(c: Char): CharacterType {
        val set = linkedSetOf(
            Character.UnicodeBlock.HIRAGANA,
            Character.UnicodeBlock.KATAKANA,
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
        )
        return when {
            // Only ASCII letters count as ALPHABET; isDigit also accepts non-ASCII digits such as
            // full-width ones, and half-width katakana lies outside the KATAKANA block, so it is
            // SYMBOL.
            c in 'A'..'Z' || c in 'a'..'z' -> CharacterType.ALPHABET
            c.isDigit() -> CharacterType.NUMBER
            set.contains(Character.UnicodeBlock.of(c)) -> CharacterType.JAPANESE
            else -> CharacterType.SYMBOL
        }
    }

    /**
     * 配列の2つの要素を入れ替え
     *
     * @param list 要素を入れ替えたい元のリスト
     * @param a 要素aのindex
     * @param b 要素bのindex
     * @return List<MyLocationListData>要素の入れ替えが行われたリスト
     */
    private fun swap(list: List<MyLocationListData>, a: Int, b: Int): List<MyLocationListData> {
        // Returns a new list rather than changing the argument, so the caller must keep the
        // result, as sortRange does by reassigning workList.
        val tempList = list.toMutableList()
        val temp: MyLocationListData = list[b]
        tempList[a] = temp
        tempList[b] = list[a]

        return tempList.toList()
    }

    /**
     * 配列の再帰的ソート
     *
     * @param list 要素を入れ替えたい元のリスト
     * @param start 再帰的に入れ替え処理を行う要素の開始index
     * @param end 再帰的に入れ替え処理を行う要素の終了index
     * @param key 比較する文字の位置
     */
    private fun sortRange(list: List<MyLocationListData>, start: Int, end: Int, key: Int) {
        workList = list

        // 再帰の終了条件(そのグループが1要素以下なら整列済み)
        if (end <= start) {
            return
        }


        // クイックソートと同じ処理をする
        val pivot = workList[start].locationInfo.locationName.getOrNull(key)
        var lower = start
        var left = start + 1
        var right = end
        while (left <= right) {

            val charCompare = workList[left].locationInfo.locationName.getOrNull(key)

            // Flag 2 means the element ranks below the pivot, 1 above it and 0 equal; a null pivot
            // starts at 1, so names that still have characters move right.
            var compareResultFlag = if (pivot == null) 1 else 0
            if (pivot != null && charCompare != null) {
                val compare1 = classify(pivot)
                val compare2 = classify(charCompare)
                if (compare1 == compare2) {
                    when (compare1) {
                        CharacterType.JAPANESE -> {
                            val collator = Collator.getInstance(Locale.CHINA)
                            when {
                                (collator.compare(pivot.toString(), charCompare.toString()) < 0) -> {
                                    compareResultFlag = 1
                                }
                                (collator.compare(pivot.toString(), charCompare.toString()) > 0) -> {
                                    compareResultFlag = 2
                                }
                            }
                        }
                        else -> {
                            when {
                                (pivot < charCompare) -> {
                                    compareResultFlag = 1
                                }
                                (pivot > charCompare) -> {
                                    compareResultFlag = 2
                                }
                            }
                        }
                    }
                } else {
                    // Characters of different kinds are ordered by the index of their
                    // CharacterType, so a pivot whose kind has the higher index sends the element
                    // to the lower part.
                    compareResultFlag = when {
                        (compare1.index > compare2.index) -> 2
                        (compare1.index < compare2.index) -> 1
                        else -> 0
                    }
                }
            }

            // 小さい要素は前方へ、大きい要素は後方へ、等しい要素は中央に残す
            if (compareResultFlag == 2 || charCompare == null) {
                workList = swap(workList, lower, left)
                lower++
                left++
            } else if (compareResultFlag == 1) {
                workList = swap(workList, left, right)
                right--
            } else {
                left++
            }
        }

        // start..lower-1 now holds smaller characters, lower..right equal ones and right+1..end
        // larger ones; only the equal band moves to the next character, and not when the pivot
        // name has ended. For example, ["b","a","ab"] becomes ["a","ab","b"] at key 0, and then
        // "a" comes before "ab" at key 1.
        sortRange(workList, start, lower - 1, key)
        if (pivot != null) {
            sortRange(workList, lower, right, key + 1)
        }
        sortRange(workList, right + 1, end, key)
    }
}
