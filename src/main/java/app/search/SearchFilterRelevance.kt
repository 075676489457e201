/*
 * Supplies a fixed lookup table from underscore-joined numeric keys to short encoded strings, used
 * as the default map of a FilterMapSetting subclass. The table is written as a JSON object literal
 * inside a private loader object, and Gson parses it into a Map<String, String>. The companion
 * exposes the parsed map through a lazy property, so parsing happens once, on the first read from
 * any instance or from the companion. The instance-level override returns that same shared map, so
 * every SearchFilterRelevance sees one identical table. If parsing throws, the loader yields an
 * empty map, and the lazy property keeps that result for the life of the process.
 */
package app.search

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Passes the same string literal as both constructor arguments of FilterMapSetting. What each
 * argument controls is decided in that base class. Beyond these arguments, the class adds one
 * instance member of its own: the defaultFilterMap override at the bottom, which points at the
 * shared table parsed in the companion. Changing either literal changes only what the base class
 * receives. It has no effect on the table contents, which come entirely from FILTER_MAP_JSON.
 */
class SearchFilterRelevance : FilterMapSetting(
    "search_filter_relevance",
    "search_filter_relevance",
) {
    /**
     * Holds the JSON source text and the code that turns it into a map. As a Kotlin object it is
     * initialised on first access, which in practice happens when the lazy property in the
     * companion first runs and calls it. It is private to this class, so only the companion
     * reaches it. Each call to invoke parses the string again from scratch. Calling it from
     * somewhere other than the lazy initialiser would therefore skip the cached result and pay the
     * parsing cost each time.
     */
    private object DefaultFilterMapLoader {
        /**
         * Each key has five underscore-separated numeric segments. The first is 0 in every entry,
         * and the others are drawn from 20–25, 40–45, 60–62 and 80–91, with "0_20_40_60_80" having
         * every segment at its lowest value. Not every combination is present: "0_24_40_60_81" has
         * no entry, so a get on that key returns null. Values can repeat across keys;
         * "0_20_41_61_80" and "0_21_41_61_80" hold the same string, so no code may assume a value
         * identifies a single key. Blank lines and indentation only affect whitespace, which JSON
         * ignores. Keys must stay unique, because Gson rejects a repeated key while building a
         * map.
         */
        val FILTER_MAP_JSON =
            """
            {
                "0_20_40_60_80": "CAA=",
                "0_21_40_60_80": "EgIQAQ==",
                "0_22_40_60_80": "EgIQAg==",
                "0_23_40_60_80": "EgIQAw==",
                "0_24_40_60_80": "EgIQBA==",
                "0_25_40_60_80": "EgIQBQ==",
                "0_20_41_60_80": "EgIIAQ==",
                "0_20_42_60_80": "EgIIAg==",
                "0_20_43_60_80": "EgIIAw==",
                "0_20_44_60_80": "EgIIBA==",
                "0_20_45_60_80": "EgIIBQ==",
                "0_20_40_61_80": "EgIYAQ==",
                "0_20_40_62_80": "EgIYAg==",

                "0_20_40_60_81": "EgJAAQ==",
                "0_20_40_60_82": "EgJwAQ==",
                "0_20_40_60_83": "EgIgAQ==",
                "0_20_40_60_84": "EgIoAQ==",
                "0_20_40_60_85": "EgIwAQ==",
                "0_20_40_60_86": "EgJ4AQ==",
                "0_20_40_60_87": "EgPQAQE=",
                "0_20_40_60_88": "EgI4AQ==",
                "0_20_40_60_89": "EgPIAQE=",
                "0_20_40_60_90": "EgO4AQE=",
                "0_20_40_60_91": "EgJIAQ==",

                "0_21_41_60_80": "EgQIARAB",
                "0_21_42_60_80": "EgQIAhAB",
                "0_21_43_60_80": "EgQIAxAB",
                "0_21_44_60_80": "EgQIBBAB",
                "0_21_45_60_80": "EgQIBRAB",

                "0_24_41_60_80": "EgQIARAE",
                "0_24_42_60_80": "EgQIAhAE",
                "0_24_43_60_80": "EgQIAxAE",
                "0_24_44_60_80": "EgQIBBAE",
                "0_24_45_60_80": "EgQIBRAE",

                "0_21_40_61_80": "EgQQARgB",
                "0_21_40_62_80": "EgQQARgC",

                "0_24_40_61_80": "EgQQBBgB",
                "0_24_40_62_80": "EgQQBBgC",

                "0_21_40_60_81": "EgQQAUAB",
                "0_21_40_60_82": "EgQQAXAB",
                "0_21_40_60_83": "EgQQASAB",
                "0_21_40_60_84": "EgQQASgB",
                "0_21_40_60_85": "EgQQATAB",
                "0_21_40_60_86": "EgQQAXgB",
                "0_21_40_60_87": "EgUQAdABAQ==",
                "0_21_40_60_88": "EgQQATgB",
                "0_21_40_60_89": "EgUQAcgBAQ==",
                "0_21_40_60_90": "EgUQAbgBAQ==",
                "0_21_40_60_91": "EgQQAUgB",

                "0_24_40_60_82": "EgQQBHAB",
                "0_24_40_60_83": "EgQQBCAB",
                "0_24_40_60_86": "EgQQBHgB",
                "0_24_40_60_87": "EgUQBNABAQ==",
                "0_24_40_60_89": "EgUQBMgBAQ==",
                "0_24_40_60_90": "EgUQBLgBAQ==",
                "0_24_40_60_91": "EgQQBEgB",

                "0_20_41_61_80": "EgYIARABGAE=",
                "0_20_41_62_80": "EgYIARABGAI=",

                "0_20_42_61_80": "EgYIAhABGAE=",
                "0_20_42_62_80": "EgYIAhABGAI=",

                "0_20_43_61_80": "EgYIAxABGAE=",
                "0_20_43_62_80": "EgYIAxABGAI=",

                "0_20_44_61_80": "EgYIBBABGAE=",
                "0_20_44_62_80": "EgYIBBABGAI=",

                "0_20_45_61_80": "EgYIBRABGAE=",
                "0_20_45_62_80": "EgYIBRABGAI=",

                "0_20_41_60_81": "EgYIARABQAE=",
                "0_20_41_60_82": "EgYIARABcAE=",
                "0_20_41_60_83": "EgYIARABIAE=",
                "0_20_41_60_84": "EgYIARABKAE=",
                "0_20_41_60_85": "EgYIARABMAE=",
                "0_20_41_60_86": "EgYIARABeAE=",
                "0_20_41_60_87": "EgcIARAB0AEB",
                "0_20_41_60_88": "EgYIARABOAE=",
                "0_20_41_60_89": "EgcIARAByAEB",
                "0_20_41_60_90": "EgcIARABuAEB",
                "0_20_41_60_91": "EgYIARABSAE=",

                "0_20_42_60_81": "EgYIAhABQAE=",
                "0_20_42_60_82": "EgYIAhABcAE=",
                "0_20_42_60_83": "EgYIAhABIAE=",
                "0_20_42_60_84": "EgYIAhABKAE=",
                "0_20_42_60_85": "EgYIAhABMAE=",
                "0_20_42_60_86": "EgYIAhABeAE=",
                "0_20_42_60_87": "EgcIAhAB0AEB",
                "0_20_42_60_88": "EgYIAhABOAE=",
                "0_20_42_60_89": "EgcIAhAByAEB",
                "0_20_42_60_90": "EgcIAhABuAEB",
                "0_20_42_60_91": "EgYIAhABSAE=",

                "0_20_43_60_81": "EgYIAxABQAE=",
                "0_20_43_60_82": "EgYIAxABcAE=",
                "0_20_43_60_83": "EgYIAxABIAE=",
                "0_20_43_60_84": "EgYIAxABKAE=",
                "0_20_43_60_85": "EgYIAxABMAE=",
                "0_20_43_60_86": "EgYIAxABeAE=",
                "0_20_43_60_87": "EgcIAxAB0AEB",
                "0_20_43_60_88": "EgYIAxABOAE=",
                "0_20_43_60_89": "EgcIAxAByAEB",
                "0_20_43_60_90": "EgcIAxABuAEB",
                "0_20_43_60_91": "EgYIAxABSAE=",

                "0_20_44_60_81": "EgYIBBABQAE=",
                "0_20_44_60_82": "EgYIBBABcAE=",
                "0_20_44_60_83": "EgYIBBABIAE=",
                "0_20_44_60_84": "EgYIBBABKAE=",
                "0_20_44_60_85": "EgYIBBABMAE=",
                "0_20_44_60_86": "EgYIBBABeAE=",
                "0_20_44_60_87": "EgcIBBAB0AEB",
                "0_20_44_60_88": "EgYIBBABOAE=",
                "0_20_44_60_89": "EgcIBBAByAEB",
                "0_20_44_60_90": "EgcIBBABuAEB",
                "0_20_44_60_91": "EgYIBBABSAE=",

                "0_20_45_60_81": "EgYIBRABQAE=",
                "0_20_45_60_82": "EgYIBRABcAE=",
                "0_20_45_60_83": "EgYIBRABIAE=",
                "0_20_45_60_84": "EgYIBRABKAE=",
                "0_20_45_60_85": "EgYIBRABMAE=",
                "0_20_45_60_86": "EgYIBRABeAE=",
                "0_20_45_60_87": "EgcIBRAB0AEB",
                "0_20_45_60_88": "EgYIBRABOAE=",
                "0_20_45_60_89": "EgcIBRAByAEB",
                "0_20_45_60_90": "EgcIBRABuAEB",
                "0_20_45_60_91": "EgYIBRABSAE=",


                "0_20_40_61_81": "EgQYAUAB",
                "0_20_40_61_82": "EgQYAXAB",
                "0_20_40_61_83": "EgQYASAB",
                "0_20_40_61_84": "EgQYASgB",
                "0_20_40_61_85": "EgQYATAB",
                "0_20_40_61_86": "EgQYAXgB",
                "0_20_40_61_87": "EgUYAdABAQ==",
                "0_20_40_61_88": "EgQYATgB",
                "0_20_40_61_89": "EgUYAcgBAQ==",
                "0_20_40_61_90": "EgUYAbgBAQ==",
                "0_20_40_61_91": "EgQYAUgB",

                "0_20_40_62_81": "EgQYAkAB",
                "0_20_40_62_82": "EgQYAnAB",
                "0_20_40_62_83": "EgQYAiAB",
                "0_20_40_62_84": "EgQYAigB",
                "0_20_40_62_85": "EgQYAjAB",
                "0_20_40_62_86": "EgQYAngB",
                "0_20_40_62_87": "EgUYAtABAQ==",
                "0_20_40_62_88": "EgQYAjgB",
                "0_20_40_62_89": "EgUYAsgBAQ==",
                "0_20_40_62_90": "EgUYArgBAQ==",
                "0_20_40_62_91": "EgQYAkgB",

                "0_21_41_61_80": "EgYIARABGAE=",
                "0_21_41_62_80": "EgYIARABGAI=",

                "0_21_42_61_80": "EgYIAhABGAE=",
                "0_21_42_62_80": "EgYIAhABGAI=",

                "0_21_43_61_80": "EgYIAxABGAE=",
                "0_21_43_62_80": "EgYIAxABGAI=",

                "0_21_44_61_80": "EgYIBBABGAE=",
                "0_21_44_62_80": "EgYIBBABGAI=",

                "0_21_45_61_80": "EgYIBRABGAE=",
                "0_21_45_62_80": "EgYIBRABGAI=",

                "0_24_44_61_80": "EgYIBBAEGAE=",
                "0_24_44_62_80": "EgYIBBAEGAI=",

                "0_24_45_61_80": "EgYIBRAEGAE=",
                "0_24_45_62_80": "EgYIBRAEGAI=",

                "0_21_41_60_81": "EgYIARABQAE=",
                "0_21_41_60_82": "EgYIARABcAE=",
                "0_21_41_60_83": "EgYIARABIAE=",
                "0_21_41_60_84": "EgYIARABKAE=",
                "0_21_41_60_85": "EgYIARABMAE=",
                "0_21_41_60_86": "EgYIARABeAE=",
                "0_21_41_60_87": "EgcIARAB0AEB",
                "0_21_41_60_88": "EgYIARABOAE=",
                "0_21_41_60_89": "EgcIARAByAEB",
                "0_21_41_60_90": "EgcIARABuAEB",
                "0_21_41_60_91": "EgYIARABSAE=",

                "0_21_42_60_81": "EgYIAhABQAE=",
                "0_21_42_60_82": "EgYIAhABcAE=",
                "0_21_42_60_83": "EgYIAhABIAE=",
                "0_21_42_60_84": "EgYIAhABKAE=",
                "0_21_42_60_85": "EgYIAhABMAE=",
                "0_21_42_60_86": "EgYIAhABeAE=",
                "0_21_42_60_87": "EgcIAhAB0AEB",
                "0_21_42_60_88": "EgYIAhABOAE=",
                "0_21_42_60_89": "EgcIAhAByAEB",
                "0_21_42_60_90": "EgcIAhABuAEB",
                "0_21_42_60_91": "EgYIAhABSAE=",

                "0_21_43_60_81": "EgYIAxABQAE=",
                "0_21_43_60_82": "EgYIAxABcAE=",
                "0_21_43_60_83": "EgYIAxABIAE=",
                "0_21_43_60_84": "EgYIAxABKAE=",
                "0_21_43_60_85": "EgYIAxABMAE=",
                "0_21_43_60_86": "EgYIAxABeAE=",
                "0_21_43_60_87": "EgcIAxAB0AEB",
                "0_21_43_60_88": "EgYIAxABOAE=",
                "0_21_43_60_89": "EgcIAxAByAEB",
                "0_21_43_60_90": "EgcIAxABuAEB",
                "0_21_43_60_91": "EgYIAxABSAE=",

                "0_21_44_60_81": "EgYIBBABQAE=",
                "0_21_44_60_82": "EgYIBBABcAE=",
                "0_21_44_60_83": "EgYIBBABIAE=",
                "0_21_44_60_84": "EgYIBBABKAE=",
                "0_21_44_60_85": "EgYIBBABMAE=",
                "0_21_44_60_86": "EgYIBBABeAE=",
                "0_21_44_60_87": "EgcIBBAB0AEB",
                "0_21_44_60_88": "EgYIBBABOAE=",
                "0_21_44_60_89": "EgcIBBAByAEB",
                "0_21_44_60_90": "EgcIBBABuAEB",
                "0_21_44_60_91": "EgYIBBABSAE=",

                "0_21_45_60_81": "EgYIBRABQAE=",
                "0_21_45_60_82": "EgYIBRABcAE=",
                "0_21_45_60_83": "EgYIBRABIAE=",
                "0_21_45_60_84": "EgYIBRABKAE=",
                "0_21_45_60_85": "EgYIBRABMAE=",
                "0_21_45_60_86": "EgYIBRABeAE=",
                "0_21_45_60_87": "EgcIBRAB0AEB",
                "0_21_45_60_88": "EgYIBRABOAE=",
                "0_21_45_60_89": "EgcIBRAByAEB",
                "0_21_45_60_90": "EgcIBRABuAEB",
                "0_21_45_60_91": "EgYIBRABSAE=",

                "0_24_44_60_82": "EgYIBBAEcAE=",
                "0_24_44_60_83": "EgYIBBAEIAE=",
                "0_24_44_60_86": "EgYIBBAEeAE=",
                "0_24_44_60_87": "EgcIBBAE0AEB",
                "0_24_44_60_89": "EgcIBBAEyAEB",
                "0_24_44_60_90": "EgcIBBAEuAEB",
                "0_24_44_60_91": "EgYIBBAESAE=",

                "0_24_45_60_82": "EgYIBRAEcAE=",
                "0_24_45_60_83": "EgYIBRAEIAE=",
                "0_24_45_60_86": "EgYIBRAEeAE=",
                "0_24_45_60_87": "EgcIBRAE0AEB",
                "0_24_45_60_89": "EgcIBRAEyAEB",
                "0_24_45_60_90": "EgcIBRAEuAEB",
                "0_24_45_60_91": "EgYIBRAESAE=",

                "0_21_40_61_81": "EgYQARgBQAE=",
                "0_21_40_61_82": "EgYQARgBcAE=",
                "0_21_40_61_83": "EgYQARgBIAE=",
                "0_21_40_61_84": "EgYQARgBKAE=",
                "0_21_40_61_85": "EgYQARgBMAE=",
                "0_21_40_61_86": "EgYQARgBeAE=",
                "0_21_40_61_87": "EgcQARgB0AEB",
                "0_21_40_61_88": "EgYQARgBOAE=",
                "0_21_40_61_89": "EgcQARgByAEB",
                "0_21_40_61_90": "EgcQARgBuAEB",
                "0_21_40_61_91": "EgYQARgBSAE=",

                "0_21_40_62_81": "EgYQARgCQAE=",
                "0_21_40_62_82": "EgYQARgCcAE=",
                "0_21_40_62_83": "EgYQARgCIAE=",
                "0_21_40_62_84": "EgYQARgCKAE=",
                "0_21_40_62_85": "EgYQARgCMAE=",
                "0_21_40_62_86": "EgYQARgCeAE=",
                "0_21_40_62_87": "EgcQARgC0AEB",
                "0_21_40_62_88": "EgYQARgCOAE=",
                "0_21_40_62_89": "EgcQARgCyAEB",
                "0_21_40_62_90": "EgcQARgCuAEB",
                "0_21_40_62_91": "EgYQARgCSAE=",

                "0_24_40_61_82": "EgYQBBgBcAE=",
                "0_24_40_61_83": "EgYQBBgBIAE=",
                "0_24_40_61_86": "EgYQBBgBeAE=",
                "0_24_40_61_87": "EgcQBBgB0AEB",
                "0_24_40_61_89": "EgcQBBgByAEB",
                "0_24_40_61_90": "EgcQBBgBuAEB",
                "0_24_40_61_91": "EgYQBBgBSAE=",

                "0_24_40_62_82": "EgYQBBgCcAE=",
                "0_24_40_62_83": "EgYQBBgCIAE=",
                "0_24_40_62_86": "EgYQBBgCeAE=",
                "0_24_40_62_87": "EgcQBBgC0AEB",
                "0_24_40_62_89": "EgcQBBgCyAEB",
                "0_24_40_62_90": "EgcQBBgCuAEB",
                "0_24_40_62_91": "EgYQBBgCSAE=",

                "0_20_41_61_81": "EggIARABGAFAAQ==",
                "0_20_41_61_82": "EggIARABGAFwAQ==",
                "0_20_41_61_83": "EggIARABGAEgAQ==",
                "0_20_41_61_84": "EggIARABGAEoAQ==",
                "0_20_41_61_85": "EggIARABGAEwAQ==",
                "0_20_41_61_86": "EggIARABGAF4AQ==",
                "0_20_41_61_87": "EgkIARABGAHQAQE=",
                "0_20_41_61_88": "EggIARABGAE4AQ==",
                "0_20_41_61_89": "EgkIARABGAHIAQE=",
                "0_20_41_61_90": "EgkIARABGAG4AQE=",
                "0_20_41_61_91": "EggIARABGAFIAQ==",

                "0_20_41_62_81": "EggIARABGAJAAQ==",
                "0_20_41_62_82": "EggIARABGAJwAQ==",
                "0_20_41_62_83": "EggIARABGAIgAQ==",
                "0_20_41_62_84": "EggIARABGAIoAQ==",
                "0_20_41_62_85": "EggIARABGAIwAQ==",
                "0_20_41_62_86": "EggIARABGAJ4AQ==",
                "0_20_41_62_87": "EgkIARABGALQAQE=",
                "0_20_41_62_88": "EggIARABGAI4AQ==",
                "0_20_41_62_89": "EgkIARABGALIAQE=",
                "0_20_41_62_90": "EgkIARABGAK4AQE=",
                "0_20_41_62_91": "EggIARABGAJIAQ==",

                "0_20_42_61_81": "EggIAhABGAFAAQ==",
                "0_20_42_61_82": "EggIAhABGAFwAQ==",
                "0_20_42_61_83": "EggIAhABGAEgAQ==",
                "0_20_42_61_84": "EggIAhABGAEoAQ==",
                "0_20_42_61_85": "EggIAhABGAEwAQ==",
                "0_20_42_61_86": "EggIAhABGAF4AQ==",
                "0_20_42_61_87": "EgkIAhABGAHQAQE=",
                "0_20_42_61_88": "EggIAhABGAE4AQ==",
                "0_20_42_61_89": "EgkIAhABGAHIAQE=",
                "0_20_42_61_90": "EgkIAhABGAG4AQE=",
                "0_20_42_61_91": "EggIAhABGAFIAQ==",

                "0_20_42_62_81": "EggIAhABGAJAAQ==",
                "0_20_42_62_82": "EggIAhABGAJwAQ==",
                "0_20_42_62_83": "EggIAhABGAIgAQ==",
                "0_20_42_62_84": "EggIAhABGAIoAQ==",
                "0_20_42_62_85": "EggIAhABGAIwAQ==",
                "0_20_42_62_86": "EggIAhABGAJ4AQ==",
                "0_20_42_62_87": "EgkIAhABGALQAQE=",
                "0_20_42_62_88": "EggIAhABGAI4AQ==",
                "0_20_42_62_89": "EgkIAhABGALIAQE=",
                "0_20_42_62_90": "EgkIAhABGAK4AQE=",
                "0_20_42_62_91": "EggIAhABGAJIAQ==",

                "0_20_43_61_81": "EggIAxABGAFAAQ==",
                "0_20_43_61_82": "EggIAxABGAFwAQ==",
                "0_20_43_61_83": "EggIAxABGAEgAQ==",
                "0_20_43_61_84": "EggIAxABGAEoAQ==",
                "0_20_43_61_85": "EggIAxABGAEwAQ==",
                "0_20_43_61_86": "EggIAxABGAF4AQ==",
                "0_20_43_61_87": "EgkIAxABGAHQAQE=",
                "0_20_43_61_88": "EggIAxABGAE4AQ==",
                "0_20_43_61_89": "EgkIAxABGAHIAQE=",
                "0_20_43_61_90": "EgkIAxABGAG4AQE=",
                "0_20_43_61_91": "EggIAxABGAFIAQ==",

                "0_20_43_62_81": "EggIAxABGAJAAQ==",
                "0_20_43_62_82": "EggIAxABGAJwAQ==",
                "0_20_43_62_83": "EggIAxABGAIgAQ==",
                "0_20_43_62_84": "EggIAxABGAIoAQ==",
                "0_20_43_62_85": "EggIAxABGAIwAQ==",
                "0_20_43_62_86": "EggIAxABGAJ4AQ==",
                "0_20_43_62_87": "EgkIAxABGALQAQE=",
                "0_20_43_62_88": "EggIAxABGAI4AQ==",
                "0_20_43_62_89": "EgkIAxABGALIAQE=",
                "0_20_43_62_90": "EgkIAxABGAK4AQE=",
                "0_20_43_62_91": "EggIAxABGAJIAQ==",

                "0_20_44_61_81": "EggIBBABGAFAAQ==",
                "0_20_44_61_82": "EggIBBABGAFwAQ==",
                "0_20_44_61_83": "EggIBBABGAEgAQ==",
                "0_20_44_61_84": "EggIBBABGAEoAQ==",
                "0_20_44_61_85": "EggIBBABGAEwAQ==",
                "0_20_44_61_86": "EggIBBABGAF4AQ==",
                "0_20_44_61_87": "EgkIBBABGAHQAQE=",
                "0_20_44_61_88": "EggIBBABGAE4AQ==",
                "0_20_44_61_89": "EgkIBBABGAHIAQE=",
                "0_20_44_61_90": "EgkIBBABGAG4AQE=",
                "0_20_44_61_91": "EggIBBABGAFIAQ==",

                "0_20_44_62_81": "EggIBBABGAJAAQ==",
                "0_20_44_62_82": "EggIBBABGAJwAQ==",
                "0_20_44_62_83": "EggIBBABGAIgAQ==",
                "0_20_44_62_84": "EggIBBABGAIoAQ==",
                "0_20_44_62_85": "EggIBBABGAIwAQ==",
                "0_20_44_62_86": "EggIBBABGAJ4AQ==",
                "0_20_44_62_87": "EgkIBBABGALQAQE=",
                "0_20_44_62_88": "EggIBBABGAI4AQ==",
                "0_20_44_62_89": "EgkIBBABGALIAQE=",
                "0_20_44_62_90": "EgkIBBABGAK4AQE=",
                "0_20_44_62_91": "EggIBBABGAJIAQ==",

                "0_20_45_61_81": "EggIBRABGAFAAQ==",
                "0_20_45_61_82": "EggIBRABGAFwAQ==",
                "0_20_45_61_83": "EggIBRABGAEgAQ==",
                "0_20_45_61_84": "EggIBRABGAEoAQ==",
                "0_20_45_61_85": "EggIBRABGAEwAQ==",
                "0_20_45_61_86": "EggIBRABGAF4AQ==",
                "0_20_45_61_87": "EgkIBRABGAHQAQE=",
                "0_20_45_61_88": "EggIBRABGAE4AQ==",
                "0_20_45_61_89": "EgkIBRABGAHIAQE=",
                "0_20_45_61_90": "EgkIBRABGAG4AQE=",
                "0_20_45_61_91": "EggIBRABGAFIAQ==",

                "0_20_45_62_81": "EggIBRABGAJAAQ==",
                "0_20_45_62_82": "EggIBRABGAJwAQ==",
                "0_20_45_62_83": "EggIBRABGAIgAQ==",
                "0_20_45_62_84": "EggIBRABGAIoAQ==",
                "0_20_45_62_85": "EggIBRABGAIwAQ==",
                "0_20_45_62_86": "EggIBRABGAJ4AQ==",
                "0_20_45_62_87": "EgkIBRABGALQAQE=",
                "0_20_45_62_88": "EggIBRABGAI4AQ==",
                "0_20_45_62_89": "EgkIBRABGALIAQE=",
                "0_20_45_62_90": "EgkIBRABGAK4AQE=",
                "0_20_45_62_91": "EggIBRABGAJIAQ==",

                "0_21_41_61_81": "EggIARABGAFAAQ==",
                "0_21_41_61_82": "EggIARABGAFwAQ==",
                "0_21_41_61_83": "EggIARABGAEgAQ==",
                "0_21_41_61_84": "EggIARABGAEoAQ==",
                "0_21_41_61_85": "EggIARABGAEwAQ==",
                "0_21_41_61_86": "EggIARABGAF4AQ==",
                "0_21_41_61_87": "EgkIARABGAHQAQE=",
                "0_21_41_61_88": "EggIARABGAE4AQ==",
                "0_21_41_61_89": "EgkIARABGAHIAQE=",
                "0_21_41_61_90": "EgkIARABGAG4AQE=",
                "0_21_41_61_91": "EggIARABGAFIAQ==",

                "0_21_41_62_81": "EggIARABGAJAAQ==",
                "0_21_41_62_82": "EggIARABGAJwAQ==",
                "0_21_41_62_83": "EggIARABGAIgAQ==",
                "0_21_41_62_84": "EggIARABGAIoAQ==",
                "0_21_41_62_85": "EggIARABGAIwAQ==",
                "0_21_41_62_86": "EggIARABGAJ4AQ==",
                "0_21_41_62_87": "EgkIARABGALQAQE=",
                "0_21_41_62_88": "EggIARABGAI4AQ==",
                "0_21_41_62_89": "EgkIARABGALIAQE=",
                "0_21_41_62_90": "EgkIARABGAK4AQE=",
                "0_21_41_62_91": "EggIARABGAJIAQ==",

                "0_21_42_61_81": "EggIAhABGAFAAQ==",
                "0_21_42_61_82": "EggIAhABGAFwAQ==",
                "0_21_42_61_83": "EggIAhABGAEgAQ==",
                "0_21_42_61_84": "EggIAhABGAEoAQ==",
                "0_21_42_61_85": "EggIAhABGAEwAQ==",
                "0_21_42_61_86": "EggIAhABGAF4AQ==",
                "0_21_42_61_87": "EgkIAhABGAHQAQE=",
                "0_21_42_61_88": "EggIAhABGAE4AQ==",
                "0_21_42_61_89": "EgkIAhABGAHIAQE=",
                "0_21_42_61_90": "EgkIAhABGAG4AQE=",
                "0_21_42_61_91": "EggIAhABGAFIAQ==",

                "0_21_42_62_81": "EggIAhABGAJAAQ==",
                "0_21_42_62_82": "EggIAhABGAJwAQ==",
                "0_21_42_62_83": "EggIAhABGAIgAQ==",
                "0_21_42_62_84": "EggIAhABGAIoAQ==",
                "0_21_42_62_85": "EggIAhABGAIwAQ==",
                "0_21_42_62_86": "EggIAhABGAJ4AQ==",
                "0_21_42_62_87": "EgkIAhABGALQAQE=",
                "0_21_42_62_88": "EggIAhABGAI4AQ==",
                "0_21_42_62_89": "EgkIAhABGALIAQE=",
                "0_21_42_62_90": "EgkIAhABGAK4AQE=",
                "0_21_42_62_91": "EggIAhABGAJIAQ==",

                "0_21_43_61_81": "EggIAxABGAFAAQ==",
                "0_21_43_61_82": "EggIAxABGAFwAQ==",
                "0_21_43_61_83": "EggIAxABGAEgAQ==",
                "0_21_43_61_84": "EggIAxABGAEoAQ==",
                "0_21_43_61_85": "EggIAxABGAEwAQ==",
                "0_21_43_61_86": "EggIAxABGAF4AQ==",
                "0_21_43_61_87": "EgkIAxABGAHQAQE=",
                "0_21_43_61_88": "EggIAxABGAE4AQ==",
                "0_21_43_61_89": "EgkIAxABGAHIAQE=",
                "0_21_43_61_90": "EgkIAxABGAG4AQE=",
                "0_21_43_61_91": "EggIAxABGAFIAQ==",

                "0_21_43_62_81": "EggIAxABGAJAAQ==",
                "0_21_43_62_82": "EggIAxABGAJwAQ==",
                "0_21_43_62_83": "EggIAxABGAIgAQ==",
                "0_21_43_62_84": "EggIAxABGAIoAQ==",
                "0_21_43_62_85": "EggIAxABGAIwAQ==",
                "0_21_43_62_86": "EggIAxABGAJ4AQ==",
                "0_21_43_62_87": "EgkIAxABGALQAQE=",
                "0_21_43_62_88": "EggIAxABGAI4AQ==",
                "0_21_43_62_89": "EgkIAxABGALIAQE=",
                "0_21_43_62_90": "EgkIAxABGAK4AQE=",
                "0_21_43_62_91": "EggIAxABGAJIAQ==",

                "0_21_44_61_81": "EggIBBABGAFAAQ==",
                "0_21_44_61_82": "EggIBBABGAFwAQ==",
                "0_21_44_61_83": "EggIBBABGAEgAQ==",
                "0_21_44_61_84": "EggIBBABGAEoAQ==",
                "0_21_44_61_85": "EggIBBABGAEwAQ==",
                "0_21_44_61_86": "EggIBBABGAF4AQ==",
                "0_21_44_61_87": "EgkIBBABGAHQAQE=",
                "0_21_44_61_88": "EggIBBABGAE4AQ==",
                "0_21_44_61_89": "EgkIBBABGAHIAQE=",
                "0_21_44_61_90": "EgkIBBABGAG4AQE=",
                "0_21_44_61_91": "EggIBBABGAFIAQ==",

                "0_21_44_62_81": "EggIBBABGAJAAQ==",
                "0_21_44_62_82": "EggIBBABGAJwAQ==",
                "0_21_44_62_83": "EggIBBABGAIgAQ==",
                "0_21_44_62_84": "EggIBBABGAIoAQ==",
                "0_21_44_62_85": "EggIBBABGAIwAQ==",
                "0_21_44_62_86": "EggIBBABGAJ4AQ==",
                "0_21_44_62_87": "EgkIBBABGALQAQE=",
                "0_21_44_62_88": "EggIBBABGAI4AQ==",
                "0_21_44_62_89": "EgkIBBABGALIAQE=",
                "0_21_44_62_90": "EgkIBBABGAK4AQE=",
                "0_21_44_62_91": "EggIBBABGAJIAQ==",

                "0_21_45_61_81": "EggIBRABGAFAAQ==",
                "0_21_45_61_82": "EggIBRABGAFwAQ==",
                "0_21_45_61_83": "EggIBRABGAEgAQ==",
                "0_21_45_61_84": "EggIBRABGAEoAQ==",
                "0_21_45_61_85": "EggIBRABGAEwAQ==",
                "0_21_45_61_86": "EggIBRABGAF4AQ==",
                "0_21_45_61_87": "EgkIBRABGAHQAQE=",
                "0_21_45_61_88": "EggIBRABGAE4AQ==",
                "0_21_45_61_89": "EgkIBRABGAHIAQE=",
                "0_21_45_61_90": "EgkIBRABGAG4AQE=",
                "0_21_45_61_91": "EggIBRABGAFIAQ==",

                "0_21_45_62_81": "EggIBRABGAJAAQ==",
                "0_21_45_62_82": "EggIBRABGAJwAQ==",
                "0_21_45_62_83": "EggIBRABGAIgAQ==",
                "0_21_45_62_84": "EggIBRABGAIoAQ==",
                "0_21_45_62_85": "EggIBRABGAIwAQ==",
                "0_21_45_62_86": "EggIBRABGAJ4AQ==",
                "0_21_45_62_87": "EgkIBRABGALQAQE=",
                "0_21_45_62_88": "EggIBRABGAI4AQ==",
                "0_21_45_62_89": "EgkIBRABGALIAQE=",
                "0_21_45_62_90": "EgkIBRABGAK4AQE=",
                "0_21_45_62_91": "EggIBRABGAJIAQ==",

                "0_24_44_62_82": "EggIBBAEGAJwAQ==",
                "0_24_44_62_83": "EggIBBAEGAIgAQ==",
                "0_24_44_62_86": "EggIBBAEGAJ4AQ==",
                "0_24_44_62_87": "EgkIBBAEGALQAQE=",
                "0_24_44_62_89": "EgkIBBAEGALIAQE=",
                "0_24_44_62_90": "EgkIBBAEGAK4AQE=",
                "0_24_44_62_91": "EggIBBAEGAJIAQ==",

                "0_24_45_62_82": "EggIBRAEGAJwAQ==",
                "0_24_45_62_83": "EggIBRAEGAIgAQ==",
                "0_24_45_62_86": "EggIBRAEGAJ4AQ==",
                "0_24_45_62_87": "EgkIBRAEGALQAQE=",
                "0_24_45_62_89": "EgkIBRAEGALIAQE=",
                "0_24_45_62_90": "EgkIBRAEGAK4AQE=",
                "0_24_45_62_91": "EggIBRAEGAJIAQ=="
              }
            """.trimIndent()
        /**
         * Extension on Gson that infers the target type from the call site. Because the function
         * is inline and T is reified, the anonymous TypeToken subclass is created with the
         * concrete type, for example Map<String, String>, instead of an erased parameter. Its type
         * property then carries the full generic signature to Gson. Without that, Gson would have
         * only the raw class to work with and could not be told that both keys and values must be
         * strings. The extension lives inside the loader object, so it is visible only within this
         * class.
         */
        inline fun <reified T> Gson.fromJson(json: String): T = this.fromJson(json, object: TypeToken<T>() {}.type)

        // Falls back to an empty map when the JSON cannot be parsed.
        operator fun invoke(): Map<String, String> = runCatching {
            // Parses the literal with a fresh Gson instance into a map of strings. Malformed JSON,
            // or a key written twice, makes Gson throw. runCatching captures any Throwable,
            // getOrNull turns the failure into null, and the elvis operator replaces both that
            // null and a null parse result with an empty map. Callers therefore never see an
            // exception from this path. A broken table silently becomes a map with no entries, so
            // every lookup misses. Gson's map implementation keeps entries in the order the JSON
            // lists them, which is the order seen when iterating.
            Gson().fromJson<Map<String, String>>(FILTER_MAP_JSON)
        }.getOrNull() ?: emptyMap()

    }

    /**
     * Holds the one parsed table shared by the whole class. Both the instance override and any
     * code that reads SearchFilterRelevance.defaultFilterMap directly get the same object from
     * here. reset is a no-op. Calling it does not clear or rebuild the lazy value, so a table that
     * parsed to empty stays empty until the process restarts.
     */
    companion object {
        /** The tables are parsed once and never change, so there is nothing to drop. */
        fun reset() {}

        /**
         * Uses Kotlin's default lazy mode, which is synchronized. If several threads read it at
         * once, only one runs the loader, and the rest block until it finishes and then receive
         * the same map. The first reader pays the full parsing cost on its own thread, which may
         * be the main thread if that is where a setting is first touched. Whatever the loader
         * returns is stored permanently, including the empty map produced after a parse failure.
         * The initialiser is not retried later.
         */
        val defaultFilterMap: Map<String, String> by lazy {
            // Reads like a constructor call, but DefaultFilterMapLoader is an object. Applying ()
            // to it calls its operator invoke, which performs the parse. Adding a parameter to
            // invoke would require passing it here as well.
            DefaultFilterMapLoader()
        }
    }

    /**
     * Returns the companion's map, so every instance shares one map object. The Companion
     * qualifier matters: a bare defaultFilterMap inside this getter would resolve to this member
     * property itself, not the companion one, and the getter would call itself until the stack
     * overflowed.
     */
    override val defaultFilterMap: Map<String, String>
        get() = Companion.defaultFilterMap
}
