/*
 * Supplies a fixed table that maps underscore-joined numeric keys to short string values, and uses
 * it as the default filter map for the FilterMapSetting base class. The table is JSON text in the
 * source. Gson parses it into a Map<String, String> the first time anything reads it, and every
 * later read gets that same map. The defaultFilterMap getter on each instance and the companion's
 * getRatingMap both go through one lazily built value, so all instances share it and no call order
 * is needed. A parse failure is swallowed, and the empty map that replaces the table stays in
 * place for the rest of the process.
 */
package app.search

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Both constructor arguments get the same literal, so renaming one without the other gives them
 * different values. The class keeps no state of its own; its only override reads the shared
 * companion table.
 */
class RatingFilter : FilterMapSetting(
    prefKey = "search_filter_rating",
    filterPrefix = "search_filter_rating",
) {

    /**
     * This is a getter with no backing field, so each read calls getRatingMap again. Because that
     * call returns the cached lazy value, every read after the first gets the same map instance.
     * Only the very first read anywhere, through any instance or the companion, pays for parsing
     * the JSON. The default is the whole table, not a subset of it, and it is empty if parsing
     * failed.
     */
    override val defaultFilterMap: Map<String, String>
        get() = getRatingMap()

    /**
     * Holds the table at class level, so every RatingFilter instance and any direct caller of
     * getRatingMap see one map. The JSON is parsed when the table is first read, not when the
     * companion is set up.
     */
    companion object {
        /** The tables are parsed once and never change, so there is nothing to drop. */
        fun reset() {}


        // Returns the parsed table, with lookups by exact key string, so a caller must build the
        // complete key. Every key starts with 3_ and has five underscore-separated numbers, but
        // only some combinations of those parts appear. For example, "3_22_40_60_80" is present,
        // while "3_22_41_60_80" and "3_24_40_60_81" are absent, and the map's get returns null for
        // them. Distinct keys can also share one value, such as "3_20_41_61_80" and
        // "3_21_41_61_80", so the map cannot be inverted one-to-one.
        fun getRatingMap(): Map<String, String> {
            // Reading value runs the initializer on the first call only. Kotlin's lazy defaults to
            // synchronized mode, so threads that race on the first call wait for one parse and all
            // receive the same map. The initializer cannot throw because its body is wrapped in
            // runCatching, so whatever it yields is cached for good, including the empty fallback.
            // The empty reset above gives no way to parse again.
            return ratings.value
        }

        // Parsed once on first use; an empty map if the JSON cannot be read.
        private val ratings = lazy {
            // runCatching turns any exception thrown while parsing into a failed Result, and
            // getOrDefault at the end replaces that with an empty mutable map. An edit that breaks
            // the JSON therefore shows up at run time as an empty filter map rather than a crash.
            // Gson also rejects a JSON object that repeats a key when it reads it into a Map.
            // Copying an entry and forgetting to change its key therefore empties the whole table,
            // not just that one entry.
            runCatching {
                // The anonymous TypeToken subclass keeps the type arguments of Map<String, String>
                // at run time, which a plain Map class object would not carry, so Gson knows to
                // build string keys and string values. The JSON is built from concatenated
                // literals with one entry per line. Each entry ends in a comma except the last,
                // and every value is a plain JSON string. Entries can be added or removed by
                // editing lines, as long as the object stays valid and keys stay unique.
                Gson().fromJson<Map<String, String>>(
                    "{\n" +
                            "    \"3_20_40_60_80\": \"CAE=\",\n" +
                            "    \"3_21_40_60_80\": \"CAESAhAB\",\n" +
                            "    \"3_22_40_60_80\": \"CAESAhAC\",\n" +
                            "    \"3_23_40_60_80\": \"CAESAhAD\",\n" +
                            "    \"3_24_40_60_80\": \"CAESAhAE\",\n" +
                            "    \"3_25_40_60_80\": \"CAESAhAF\",\n" +
                            "    \"3_20_41_60_80\": \"CAESAggB\",\n" +
                            "    \"3_20_42_60_80\": \"CAESAggC\",\n" +
                            "    \"3_20_43_60_80\": \"CAESAggD\",\n" +
                            "    \"3_20_44_60_80\": \"CAESAggE\",\n" +
                            "    \"3_20_45_60_80\": \"CAESAggF\",\n" +
                            "    \"3_20_40_61_80\": \"CAESAhgB\",\n" +
                            "    \"3_20_40_62_80\": \"CAESAhgC\",\n" +
                            "    \"3_20_40_60_81\": \"CAESAkAB\",\n" +
                            "    \"3_20_40_60_82\": \"CAESAnAB\",\n" +
                            "    \"3_20_40_60_83\": \"CAESAiAB\",\n" +
                            "    \"3_20_40_60_84\": \"CAESAigB\",\n" +
                            "    \"3_20_40_60_85\": \"CAESAjAB\",\n" +
                            "    \"3_20_40_60_86\": \"CAESAngB\",\n" +
                            "    \"3_20_40_60_87\": \"CAESA9ABAQ==\",\n" +
                            "    \"3_20_40_60_88\": \"CAESAjgB\",\n" +
                            "    \"3_20_40_60_89\": \"CAESA8gBAQ==\",\n" +
                            "    \"3_20_40_60_90\": \"CAESA7gBAQ==\",\n" +
                            "    \"3_20_40_60_91\": \"CAESAkgB\",\n" +
                            "    \"3_21_41_60_80\": \"CAESBAgBEAE=\",\n" +
                            "    \"3_21_42_60_80\": \"CAESBAgCEAE=\",\n" +
                            "    \"3_21_43_60_80\": \"CAESBAgDEAE=\",\n" +
                            "    \"3_21_44_60_80\": \"CAESBAgEEAE=\",\n" +
                            "    \"3_21_45_60_80\": \"CAESBAgFEAE=\",\n" +
                            "    \"3_24_41_60_80\": \"CAESBAgBEAQ=\",\n" +
                            "    \"3_24_42_60_80\": \"CAESBAgCEAQ=\",\n" +
                            "    \"3_24_43_60_80\": \"CAESBAgDEAQ=\",\n" +
                            "    \"3_24_44_60_80\": \"CAESBAgEEAQ=\",\n" +
                            "    \"3_24_45_60_80\": \"CAESBAgFEAQ=\",\n" +
                            "    \"3_21_40_61_80\": \"CAESBBABGAE=\",\n" +
                            "    \"3_21_40_62_80\": \"CAESBBABGAI=\",\n" +
                            "    \"3_24_40_61_80\": \"CAESBBAEGAE=\",\n" +
                            "    \"3_24_40_62_80\": \"CAESBBAEGAI=\",\n" +
                            "    \"3_21_40_60_81\": \"CAESBBABQAE=\",\n" +
                            "    \"3_21_40_60_82\": \"CAESBBABcAE=\",\n" +
                            "    \"3_21_40_60_83\": \"CAESBBABIAE=\",\n" +
                            "    \"3_21_40_60_84\": \"CAESBBABKAE=\",\n" +
                            "    \"3_21_40_60_85\": \"CAESBBABMAE=\",\n" +
                            "    \"3_21_40_60_86\": \"CAESBBABeAE=\",\n" +
                            "    \"3_21_40_60_87\": \"CAESBRAB0AEB\",\n" +
                            "    \"3_21_40_60_88\": \"CAESBBABOAE=\",\n" +
                            "    \"3_21_40_60_89\": \"CAESBRAByAEB\",\n" +
                            "    \"3_21_40_60_90\": \"CAESBRABuAEB\",\n" +
                            "    \"3_21_40_60_91\": \"CAESBBABSAE=\",\n" +
                            "    \"3_24_40_60_82\": \"CAESBBAEcAE=\",\n" +
                            "    \"3_24_40_60_83\": \"CAESBBAEIAE=\",\n" +
                            "    \"3_24_40_60_86\": \"CAESBBAEeAE=\",\n" +
                            "    \"3_24_40_60_87\": \"CAESBRAE0AEB\",\n" +
                            "    \"3_24_40_60_89\": \"CAESBRAEyAEB\",\n" +
                            "    \"3_24_40_60_90\": \"CAESBRAEuAEB\",\n" +
                            "    \"3_24_40_60_91\": \"CAESBBAESAE=\",\n" +
                            "    \"3_20_41_61_80\": \"CAESBggBEAEYAQ==\",\n" +
                            "    \"3_20_41_62_80\": \"CAESBggBEAEYAg==\",\n" +
                            "    \"3_20_42_61_80\": \"CAESBggCEAEYAQ==\",\n" +
                            "    \"3_20_42_62_80\": \"CAESBggCEAEYAg==\",\n" +
                            "    \"3_20_43_61_80\": \"CAESBggDEAEYAQ==\",\n" +
                            "    \"3_20_43_62_80\": \"CAESBggDEAEYAg==\",\n" +
                            "    \"3_20_44_61_80\": \"CAESBggEEAEYAQ==\",\n" +
                            "    \"3_20_44_62_80\": \"CAESBggEEAEYAg==\",\n" +
                            "    \"3_20_45_61_80\": \"CAESBggFEAEYAQ==\",\n" +
                            "    \"3_20_45_62_80\": \"CAESBggFEAEYAg==\",\n" +
                            "    \"3_20_41_60_81\": \"CAESBggBEAFAAQ==\",\n" +
                            "    \"3_20_41_60_82\": \"CAESBggBEAFwAQ==\",\n" +
                            "    \"3_20_41_60_83\": \"CAESBggBEAEgAQ==\",\n" +
                            "    \"3_20_41_60_84\": \"CAESBggBEAEoAQ==\",\n" +
                            "    \"3_20_41_60_85\": \"CAESBggBEAEwAQ==\",\n" +
                            "    \"3_20_41_60_86\": \"CAESBggBEAF4AQ==\",\n" +
                            "    \"3_20_41_60_87\": \"CAESBwgBEAHQAQE=\",\n" +
                            "    \"3_20_41_60_88\": \"CAESBggBEAE4AQ==\",\n" +
                            "    \"3_20_41_60_89\": \"CAESBwgBEAHIAQE=\",\n" +
                            "    \"3_20_41_60_90\": \"CAESBwgBEAG4AQE=\",\n" +
                            "    \"3_20_41_60_91\": \"CAESBggBEAFIAQ==\",\n" +
                            "    \"3_20_42_60_81\": \"CAESBggCEAFAAQ==\",\n" +
                            "    \"3_20_42_60_82\": \"CAESBggCEAFwAQ==\",\n" +
                            "    \"3_20_42_60_83\": \"CAESBggCEAEgAQ==\",\n" +
                            "    \"3_20_42_60_84\": \"CAESBggCEAEoAQ==\",\n" +
                            "    \"3_20_42_60_85\": \"CAESBggCEAEwAQ==\",\n" +
                            "    \"3_20_42_60_86\": \"CAESBggCEAF4AQ==\",\n" +
                            "    \"3_20_42_60_87\": \"CAESBwgCEAHQAQE=\",\n" +
                            "    \"3_20_42_60_88\": \"CAESBggCEAE4AQ==\",\n" +
                            "    \"3_20_42_60_89\": \"CAESBwgCEAHIAQE=\",\n" +
                            "    \"3_20_42_60_90\": \"CAESBwgCEAG4AQE=\",\n" +
                            "    \"3_20_42_60_91\": \"CAESBggCEAFIAQ==\",\n" +
                            "    \"3_20_43_60_81\": \"CAESBggDEAFAAQ==\",\n" +
                            "    \"3_20_43_60_82\": \"CAESBggDEAFwAQ==\",\n" +
                            "    \"3_20_43_60_83\": \"CAESBggDEAEgAQ==\",\n" +
                            "    \"3_20_43_60_84\": \"CAESBggDEAEoAQ==\",\n" +
                            "    \"3_20_43_60_85\": \"CAESBggDEAEwAQ==\",\n" +
                            "    \"3_20_43_60_86\": \"CAESBggDEAF4AQ==\",\n" +
                            "    \"3_20_43_60_87\": \"CAESBwgDEAHQAQE=\",\n" +
                            "    \"3_20_43_60_88\": \"CAESBggDEAE4AQ==\",\n" +
                            "    \"3_20_43_60_89\": \"CAESBwgDEAHIAQE=\",\n" +
                            "    \"3_20_43_60_90\": \"CAESBwgDEAG4AQE=\",\n" +
                            "    \"3_20_43_60_91\": \"CAESBggDEAFIAQ==\",\n" +
                            "    \"3_20_44_60_81\": \"CAESBggEEAFAAQ==\",\n" +
                            "    \"3_20_44_60_82\": \"CAESBggEEAFwAQ==\",\n" +
                            "    \"3_20_44_60_83\": \"CAESBggEEAEgAQ==\",\n" +
                            "    \"3_20_44_60_84\": \"CAESBggEEAEoAQ==\",\n" +
                            "    \"3_20_44_60_85\": \"CAESBggEEAEwAQ==\",\n" +
                            "    \"3_20_44_60_86\": \"CAESBggEEAF4AQ==\",\n" +
                            "    \"3_20_44_60_87\": \"CAESBwgEEAHQAQE=\",\n" +
                            "    \"3_20_44_60_88\": \"CAESBggEEAE4AQ==\",\n" +
                            "    \"3_20_44_60_89\": \"CAESBwgEEAHIAQE=\",\n" +
                            "    \"3_20_44_60_90\": \"CAESBwgEEAG4AQE=\",\n" +
                            "    \"3_20_44_60_91\": \"CAESBggEEAFIAQ==\",\n" +
                            "    \"3_20_45_60_81\": \"CAESBggFEAFAAQ==\",\n" +
                            "    \"3_20_45_60_82\": \"CAESBggFEAFwAQ==\",\n" +
                            "    \"3_20_45_60_83\": \"CAESBggFEAEgAQ==\",\n" +
                            "    \"3_20_45_60_84\": \"CAESBggFEAEoAQ==\",\n" +
                            "    \"3_20_45_60_85\": \"CAESBggFEAEwAQ==\",\n" +
                            "    \"3_20_45_60_86\": \"CAESBggFEAF4AQ==\",\n" +
                            "    \"3_20_45_60_87\": \"CAESBwgFEAHQAQE=\",\n" +
                            "    \"3_20_45_60_88\": \"CAESBggFEAE4AQ==\",\n" +
                            "    \"3_20_45_60_89\": \"CAESBwgFEAHIAQE=\",\n" +
                            "    \"3_20_45_60_90\": \"CAESBwgFEAG4AQE=\",\n" +
                            "    \"3_20_45_60_91\": \"CAESBggFEAFIAQ==\",\n" +
                            "    \"3_20_40_61_81\": \"CAESBBgBQAE=\",\n" +
                            "    \"3_20_40_61_82\": \"CAESBBgBcAE=\",\n" +
                            "    \"3_20_40_61_83\": \"CAESBBgBIAE=\",\n" +
                            "    \"3_20_40_61_84\": \"CAESBBgBKAE=\",\n" +
                            "    \"3_20_40_61_85\": \"CAESBBgBMAE=\",\n" +
                            "    \"3_20_40_61_86\": \"CAESBBgBeAE=\",\n" +
                            "    \"3_20_40_61_87\": \"CAESBRgB0AEB\",\n" +
                            "    \"3_20_40_61_88\": \"CAESBBgBOAE=\",\n" +
                            "    \"3_20_40_61_89\": \"CAESBRgByAEB\",\n" +
                            "    \"3_20_40_61_90\": \"CAESBRgBuAEB\",\n" +
                            "    \"3_20_40_61_91\": \"CAESBBgBSAE=\",\n" +
                            "    \"3_20_40_62_81\": \"CAESBBgCQAE=\",\n" +
                            "    \"3_20_40_62_82\": \"CAESBBgCcAE=\",\n" +
                            "    \"3_20_40_62_83\": \"CAESBBgCIAE=\",\n" +
                            "    \"3_20_40_62_84\": \"CAESBBgCKAE=\",\n" +
                            "    \"3_20_40_62_85\": \"CAESBBgCMAE=\",\n" +
                            "    \"3_20_40_62_86\": \"CAESBBgCeAE=\",\n" +
                            "    \"3_20_40_62_87\": \"CAESBRgC0AEB\",\n" +
                            "    \"3_20_40_62_88\": \"CAESBBgCOAE=\",\n" +
                            "    \"3_20_40_62_89\": \"CAESBRgCyAEB\",\n" +
                            "    \"3_20_40_62_90\": \"CAESBRgCuAEB\",\n" +
                            "    \"3_20_40_62_91\": \"CAESBBgCSAE=\",\n" +
                            "    \"3_21_41_61_80\": \"CAESBggBEAEYAQ==\",\n" +
                            "    \"3_21_41_62_80\": \"CAESBggBEAEYAg==\",\n" +
                            "    \"3_21_42_61_80\": \"CAESBggCEAEYAQ==\",\n" +
                            "    \"3_21_42_62_80\": \"CAESBggCEAEYAg==\",\n" +
                            "    \"3_21_43_61_80\": \"CAESBggDEAEYAQ==\",\n" +
                            "    \"3_21_43_62_80\": \"CAESBggDEAEYAg==\",\n" +
                            "    \"3_21_44_61_80\": \"CAESBggEEAEYAQ==\",\n" +
                            "    \"3_21_44_62_80\": \"CAESBggEEAEYAg==\",\n" +
                            "    \"3_21_45_61_80\": \"CAESBggFEAEYAQ==\",\n" +
                            "    \"3_21_45_62_80\": \"CAESBggFEAEYAg==\",\n" +
                            "    \"3_24_45_61_80\": \"CAESBggFEAQYAQ==\",\n" +
                            "    \"3_24_45_62_80\": \"CAESBggFEAQYAg==\",\n" +
                            "    \"3_21_41_60_81\": \"CAESBggBEAFAAQ==\",\n" +
                            "    \"3_21_41_60_82\": \"CAESBggBEAFwAQ==\",\n" +
                            "    \"3_21_41_60_83\": \"CAESBggBEAEgAQ==\",\n" +
                            "    \"3_21_41_60_84\": \"CAESBggBEAEoAQ==\",\n" +
                            "    \"3_21_41_60_85\": \"CAESBggBEAEwAQ==\",\n" +
                            "    \"3_21_41_60_86\": \"CAESBggBEAF4AQ==\",\n" +
                            "    \"3_21_41_60_87\": \"CAESBwgBEAHQAQE=\",\n" +
                            "    \"3_21_41_60_88\": \"CAESBggBEAE4AQ==\",\n" +
                            "    \"3_21_41_60_89\": \"CAESBwgBEAHIAQE=\",\n" +
                            "    \"3_21_41_60_90\": \"CAESBwgBEAG4AQE=\",\n" +
                            "    \"3_21_41_60_91\": \"CAESBggBEAFIAQ==\",\n" +
                            "    \"3_21_42_60_81\": \"CAESBggCEAFAAQ==\",\n" +
                            "    \"3_21_42_60_82\": \"CAESBggCEAFwAQ==\",\n" +
                            "    \"3_21_42_60_83\": \"CAESBggCEAEgAQ==\",\n" +
                            "    \"3_21_42_60_84\": \"CAESBggCEAEoAQ==\",\n" +
                            "    \"3_21_42_60_85\": \"CAESBggCEAEwAQ==\",\n" +
                            "    \"3_21_42_60_86\": \"CAESBggCEAF4AQ==\",\n" +
                            "    \"3_21_42_60_87\": \"CAESBwgCEAHQAQE=\",\n" +
                            "    \"3_21_42_60_88\": \"CAESBggCEAE4AQ==\",\n" +
                            "    \"3_21_42_60_89\": \"CAESBwgCEAHIAQE=\",\n" +
                            "    \"3_21_42_60_90\": \"CAESBwgCEAG4AQE=\",\n" +
                            "    \"3_21_42_60_91\": \"CAESBggCEAFIAQ==\",\n" +
                            "    \"3_21_43_60_81\": \"CAESBggDEAFAAQ==\",\n" +
                            "    \"3_21_43_60_82\": \"CAESBggDEAFwAQ==\",\n" +
                            "    \"3_21_43_60_83\": \"CAESBggDEAEgAQ==\",\n" +
                            "    \"3_21_43_60_84\": \"CAESBggDEAEoAQ==\",\n" +
                            "    \"3_21_43_60_85\": \"CAESBggDEAEwAQ==\",\n" +
                            "    \"3_21_43_60_86\": \"CAESBggDEAF4AQ==\",\n" +
                            "    \"3_21_43_60_87\": \"CAESBwgDEAHQAQE=\",\n" +
                            "    \"3_21_43_60_88\": \"CAESBggDEAE4AQ==\",\n" +
                            "    \"3_21_43_60_89\": \"CAESBwgDEAHIAQE=\",\n" +
                            "    \"3_21_43_60_90\": \"CAESBwgDEAG4AQE=\",\n" +
                            "    \"3_21_43_60_91\": \"CAESBggDEAFIAQ==\",\n" +
                            "    \"3_21_44_60_81\": \"CAESBggEEAFAAQ==\",\n" +
                            "    \"3_21_44_60_82\": \"CAESBggEEAFwAQ==\",\n" +
                            "    \"3_21_44_60_83\": \"CAESBggEEAEgAQ==\",\n" +
                            "    \"3_21_44_60_84\": \"CAESBggEEAEoAQ==\",\n" +
                            "    \"3_21_44_60_85\": \"CAESBggEEAEwAQ==\",\n" +
                            "    \"3_21_44_60_86\": \"CAESBggEEAF4AQ==\",\n" +
                            "    \"3_21_44_60_87\": \"CAESBwgEEAHQAQE=\",\n" +
                            "    \"3_21_44_60_88\": \"CAESBggEEAE4AQ==\",\n" +
                            "    \"3_21_44_60_89\": \"CAESBwgEEAHIAQE=\",\n" +
                            "    \"3_21_44_60_90\": \"CAESBwgEEAG4AQE=\",\n" +
                            "    \"3_21_44_60_91\": \"CAESBggEEAFIAQ==\",\n" +
                            "    \"3_21_45_60_81\": \"CAESBggFEAFAAQ==\",\n" +
                            "    \"3_21_45_60_82\": \"CAESBggFEAFwAQ==\",\n" +
                            "    \"3_21_45_60_83\": \"CAESBggFEAEgAQ==\",\n" +
                            "    \"3_21_45_60_84\": \"CAESBggFEAEoAQ==\",\n" +
                            "    \"3_21_45_60_85\": \"CAESBggFEAEwAQ==\",\n" +
                            "    \"3_21_45_60_86\": \"CAESBggFEAF4AQ==\",\n" +
                            "    \"3_21_45_60_87\": \"CAESBwgFEAHQAQE=\",\n" +
                            "    \"3_21_45_60_88\": \"CAESBggFEAE4AQ==\",\n" +
                            "    \"3_21_45_60_89\": \"CAESBwgFEAHIAQE=\",\n" +
                            "    \"3_21_45_60_90\": \"CAESBwgFEAG4AQE=\",\n" +
                            "    \"3_21_45_60_91\": \"CAESBggFEAFIAQ==\",\n" +
                            "    \"3_24_45_60_82\": \"CAESBggFEARwAQ==\",\n" +
                            "    \"3_24_45_60_83\": \"CAESBggFEAQgAQ==\",\n" +
                            "    \"3_24_45_60_86\": \"CAESBggFEAR4AQ==\",\n" +
                            "    \"3_24_45_60_87\": \"CAESBwgFEATQAQE=\",\n" +
                            "    \"3_24_45_60_89\": \"CAESBwgFEATIAQE=\",\n" +
                            "    \"3_24_45_60_90\": \"CAESBwgFEAS4AQE=\",\n" +
                            "    \"3_24_45_60_91\": \"CAESBggFEARIAQ==\",\n" +
                            "    \"3_21_40_61_81\": \"CAESBhABGAFAAQ==\",\n" +
                            "    \"3_21_40_61_82\": \"CAESBhABGAFwAQ==\",\n" +
                            "    \"3_21_40_61_83\": \"CAESBhABGAEgAQ==\",\n" +
                            "    \"3_21_40_61_84\": \"CAESBhABGAEoAQ==\",\n" +
                            "    \"3_21_40_61_85\": \"CAESBhABGAEwAQ==\",\n" +
                            "    \"3_21_40_61_86\": \"CAESBhABGAF4AQ==\",\n" +
                            "    \"3_21_40_61_87\": \"CAESBxABGAHQAQE=\",\n" +
                            "    \"3_21_40_61_88\": \"CAESBhABGAE4AQ==\",\n" +
                            "    \"3_21_40_61_89\": \"CAESBxABGAHIAQE=\",\n" +
                            "    \"3_21_40_61_90\": \"CAESBxABGAG4AQE=\",\n" +
                            "    \"3_21_40_61_91\": \"CAESBhABGAFIAQ==\",\n" +
                            "    \"3_21_40_62_81\": \"CAESBhABGAJAAQ==\",\n" +
                            "    \"3_21_40_62_82\": \"CAESBhABGAJwAQ==\",\n" +
                            "    \"3_21_40_62_83\": \"CAESBhABGAIgAQ==\",\n" +
                            "    \"3_21_40_62_84\": \"CAESBhABGAIoAQ==\",\n" +
                            "    \"3_21_40_62_85\": \"CAESBhABGAIwAQ==\",\n" +
                            "    \"3_21_40_62_86\": \"CAESBhABGAJ4AQ==\",\n" +
                            "    \"3_21_40_62_87\": \"CAESBxABGALQAQE=\",\n" +
                            "    \"3_21_40_62_88\": \"CAESBhABGAI4AQ==\",\n" +
                            "    \"3_21_40_62_89\": \"CAESBxABGALIAQE=\",\n" +
                            "    \"3_21_40_62_90\": \"CAESBxABGAK4AQE=\",\n" +
                            "    \"3_21_40_62_91\": \"CAESBhABGAJIAQ==\",\n" +
                            "    \"3_24_40_61_82\": \"CAESBhAEGAFwAQ==\",\n" +
                            "    \"3_24_40_61_83\": \"CAESBhAEGAEgAQ==\",\n" +
                            "    \"3_24_40_61_86\": \"CAESBhAEGAF4AQ==\",\n" +
                            "    \"3_24_40_61_87\": \"CAESBxAEGAHQAQE=\",\n" +
                            "    \"3_24_40_61_89\": \"CAESBxAEGAHIAQE=\",\n" +
                            "    \"3_24_40_61_90\": \"CAESBxAEGAG4AQE=\",\n" +
                            "    \"3_24_40_61_91\": \"CAESBhAEGAFIAQ==\",\n" +
                            "    \"3_24_40_62_82\": \"CAESBhAEGAJwAQ==\",\n" +
                            "    \"3_24_40_62_83\": \"CAESBhAEGAIgAQ==\",\n" +
                            "    \"3_24_40_62_86\": \"CAESBhAEGAJ4AQ==\",\n" +
                            "    \"3_24_40_62_87\": \"CAESBxAEGALQAQE=\",\n" +
                            "    \"3_24_40_62_89\": \"CAESBxAEGALIAQE=\",\n" +
                            "    \"3_24_40_62_90\": \"CAESBxAEGAK4AQE=\",\n" +
                            "    \"3_24_40_62_91\": \"CAESBhAEGAJIAQ==\",\n" +
                            "    \"3_20_41_61_81\": \"CAESCAgBEAEYAUAB\",\n" +
                            "    \"3_20_41_61_82\": \"CAESCAgBEAEYAXAB\",\n" +
                            "    \"3_20_41_61_83\": \"CAESCAgBEAEYASAB\",\n" +
                            "    \"3_20_41_61_84\": \"CAESCAgBEAEYASgB\",\n" +
                            "    \"3_20_41_61_85\": \"CAESCAgBEAEYATAB\",\n" +
                            "    \"3_20_41_61_86\": \"CAESCAgBEAEYAXgB\",\n" +
                            "    \"3_20_41_61_87\": \"CAESCQgBEAEYAdABAQ==\",\n" +
                            "    \"3_20_41_61_88\": \"CAESCAgBEAEYATgB\",\n" +
                            "    \"3_20_41_61_89\": \"CAESCQgBEAEYAcgBAQ==\",\n" +
                            "    \"3_20_41_61_90\": \"CAESCQgBEAEYAbgBAQ==\",\n" +
                            "    \"3_20_41_61_91\": \"CAESCAgBEAEYAUgB\",\n" +
                            "    \"3_20_41_62_81\": \"CAESCAgBEAEYAkAB\",\n" +
                            "    \"3_20_41_62_82\": \"CAESCAgBEAEYAnAB\",\n" +
                            "    \"3_20_41_62_83\": \"CAESCAgBEAEYAiAB\",\n" +
                            "    \"3_20_41_62_84\": \"CAESCAgBEAEYAigB\",\n" +
                            "    \"3_20_41_62_85\": \"CAESCAgBEAEYAjAB\",\n" +
                            "    \"3_20_41_62_86\": \"CAESCAgBEAEYAngB\",\n" +
                            "    \"3_20_41_62_87\": \"CAESCQgBEAEYAtABAQ==\",\n" +
                            "    \"3_20_41_62_88\": \"CAESCAgBEAEYAjgB\",\n" +
                            "    \"3_20_41_62_89\": \"CAESCQgBEAEYAsgBAQ==\",\n" +
                            "    \"3_20_41_62_90\": \"CAESCQgBEAEYArgBAQ==\",\n" +
                            "    \"3_20_41_62_91\": \"CAESCAgBEAEYAkgB\",\n" +
                            "    \"3_20_42_61_81\": \"CAESCAgCEAEYAUAB\",\n" +
                            "    \"3_20_42_61_82\": \"CAESCAgCEAEYAXAB\",\n" +
                            "    \"3_20_42_61_83\": \"CAESCAgCEAEYASAB\",\n" +
                            "    \"3_20_42_61_84\": \"CAESCAgCEAEYASgB\",\n" +
                            "    \"3_20_42_61_85\": \"CAESCAgCEAEYATAB\",\n" +
                            "    \"3_20_42_61_86\": \"CAESCAgCEAEYAXgB\",\n" +
                            "    \"3_20_42_61_87\": \"CAESCQgCEAEYAdABAQ==\",\n" +
                            "    \"3_20_42_61_88\": \"CAESCAgCEAEYATgB\",\n" +
                            "    \"3_20_42_61_89\": \"CAESCQgCEAEYAcgBAQ==\",\n" +
                            "    \"3_20_42_61_90\": \"CAESCQgCEAEYAbgBAQ==\",\n" +
                            "    \"3_20_42_61_91\": \"CAESCAgCEAEYAUgB\",\n" +
                            "    \"3_20_42_62_81\": \"CAESCAgCEAEYAkAB\",\n" +
                            "    \"3_20_42_62_82\": \"CAESCAgCEAEYAnAB\",\n" +
                            "    \"3_20_42_62_83\": \"CAESCAgCEAEYAiAB\",\n" +
                            "    \"3_20_42_62_84\": \"CAESCAgCEAEYAigB\",\n" +
                            "    \"3_20_42_62_85\": \"CAESCAgCEAEYAjAB\",\n" +
                            "    \"3_20_42_62_86\": \"CAESCAgCEAEYAngB\",\n" +
                            "    \"3_20_42_62_87\": \"CAESCQgCEAEYAtABAQ==\",\n" +
                            "    \"3_20_42_62_88\": \"CAESCAgCEAEYAjgB\",\n" +
                            "    \"3_20_42_62_89\": \"CAESCQgCEAEYAsgBAQ==\",\n" +
                            "    \"3_20_42_62_90\": \"CAESCQgCEAEYArgBAQ==\",\n" +
                            "    \"3_20_42_62_91\": \"CAESCAgCEAEYAkgB\",\n" +
                            "    \"3_20_43_61_81\": \"CAESCAgDEAEYAUAB\",\n" +
                            "    \"3_20_43_61_82\": \"CAESCAgDEAEYAXAB\",\n" +
                            "    \"3_20_43_61_83\": \"CAESCAgDEAEYASAB\",\n" +
                            "    \"3_20_43_61_84\": \"CAESCAgDEAEYASgB\",\n" +
                            "    \"3_20_43_61_85\": \"CAESCAgDEAEYATAB\",\n" +
                            "    \"3_20_43_61_86\": \"CAESCAgDEAEYAXgB\",\n" +
                            "    \"3_20_43_61_87\": \"CAESCQgDEAEYAdABAQ==\",\n" +
                            "    \"3_20_43_61_88\": \"CAESCAgDEAEYATgB\",\n" +
                            "    \"3_20_43_61_89\": \"CAESCQgDEAEYAcgBAQ==\",\n" +
                            "    \"3_20_43_61_90\": \"CAESCQgDEAEYAbgBAQ==\",\n" +
                            "    \"3_20_43_61_91\": \"CAESCAgDEAEYAUgB\",\n" +
                            "    \"3_20_43_62_81\": \"CAESCAgDEAEYAkAB\",\n" +
                            "    \"3_20_43_62_82\": \"CAESCAgDEAEYAnAB\",\n" +
                            "    \"3_20_43_62_83\": \"CAESCAgDEAEYAiAB\",\n" +
                            "    \"3_20_43_62_84\": \"CAESCAgDEAEYAigB\",\n" +
                            "    \"3_20_43_62_85\": \"CAESCAgDEAEYAjAB\",\n" +
                            "    \"3_20_43_62_86\": \"CAESCAgDEAEYAngB\",\n" +
                            "    \"3_20_43_62_87\": \"CAESCQgDEAEYAtABAQ==\",\n" +
                            "    \"3_20_43_62_88\": \"CAESCAgDEAEYAjgB\",\n" +
                            "    \"3_20_43_62_89\": \"CAESCQgDEAEYAsgBAQ==\",\n" +
                            "    \"3_20_43_62_90\": \"CAESCQgDEAEYArgBAQ==\",\n" +
                            "    \"3_20_43_62_91\": \"CAESCAgDEAEYAkgB\",\n" +
                            "    \"3_20_44_61_81\": \"CAESCAgEEAEYAUAB\",\n" +
                            "    \"3_20_44_61_82\": \"CAESCAgEEAEYAXAB\",\n" +
                            "    \"3_20_44_61_83\": \"CAESCAgEEAEYASAB\",\n" +
                            "    \"3_20_44_61_84\": \"CAESCAgEEAEYASgB\",\n" +
                            "    \"3_20_44_61_85\": \"CAESCAgEEAEYATAB\",\n" +
                            "    \"3_20_44_61_86\": \"CAESCAgEEAEYAXgB\",\n" +
                            "    \"3_20_44_61_87\": \"CAESCQgEEAEYAdABAQ==\",\n" +
                            "    \"3_20_44_61_88\": \"CAESCAgEEAEYATgB\",\n" +
                            "    \"3_20_44_61_89\": \"CAESCQgEEAEYAcgBAQ==\",\n" +
                            "    \"3_20_44_61_90\": \"CAESCQgEEAEYAbgBAQ==\",\n" +
                            "    \"3_20_44_61_91\": \"CAESCAgEEAEYAUgB\",\n" +
                            "    \"3_20_44_62_81\": \"CAESCAgEEAEYAkAB\",\n" +
                            "    \"3_20_44_62_82\": \"CAESCAgEEAEYAnAB\",\n" +
                            "    \"3_20_44_62_83\": \"CAESCAgEEAEYAiAB\",\n" +
                            "    \"3_20_44_62_84\": \"CAESCAgEEAEYAigB\",\n" +
                            "    \"3_20_44_62_85\": \"CAESCAgEEAEYAjAB\",\n" +
                            "    \"3_20_44_62_86\": \"CAESCAgEEAEYAngB\",\n" +
                            "    \"3_20_44_62_87\": \"CAESCQgEEAEYAtABAQ==\",\n" +
                            "    \"3_20_44_62_88\": \"CAESCAgEEAEYAjgB\",\n" +
                            "    \"3_20_44_62_89\": \"CAESCQgEEAEYAsgBAQ==\",\n" +
                            "    \"3_20_44_62_90\": \"CAESCQgEEAEYArgBAQ==\",\n" +
                            "    \"3_20_44_62_91\": \"CAESCAgEEAEYAkgB\",\n" +
                            "    \"3_20_45_61_81\": \"CAESCAgFEAEYAUAB\",\n" +
                            "    \"3_20_45_61_82\": \"CAESCAgFEAEYAXAB\",\n" +
                            "    \"3_20_45_61_83\": \"CAESCAgFEAEYASAB\",\n" +
                            "    \"3_20_45_61_84\": \"CAESCAgFEAEYASgB\",\n" +
                            "    \"3_20_45_61_85\": \"CAESCAgFEAEYATAB\",\n" +
                            "    \"3_20_45_61_86\": \"CAESCAgFEAEYAXgB\",\n" +
                            "    \"3_20_45_61_87\": \"CAESCQgFEAEYAdABAQ==\",\n" +
                            "    \"3_20_45_61_88\": \"CAESCAgFEAEYATgB\",\n" +
                            "    \"3_20_45_61_89\": \"CAESCQgFEAEYAcgBAQ==\",\n" +
                            "    \"3_20_45_61_90\": \"CAESCQgFEAEYAbgBAQ==\",\n" +
                            "    \"3_20_45_61_91\": \"CAESCAgFEAEYAUgB\",\n" +
                            "    \"3_20_45_62_81\": \"CAESCAgFEAEYAkAB\",\n" +
                            "    \"3_20_45_62_82\": \"CAESCAgFEAEYAnAB\",\n" +
                            "    \"3_20_45_62_83\": \"CAESCAgFEAEYAiAB\",\n" +
                            "    \"3_20_45_62_84\": \"CAESCAgFEAEYAigB\",\n" +
                            "    \"3_20_45_62_85\": \"CAESCAgFEAEYAjAB\",\n" +
                            "    \"3_20_45_62_86\": \"CAESCAgFEAEYAngB\",\n" +
                            "    \"3_20_45_62_87\": \"CAESCQgFEAEYAtABAQ==\",\n" +
                            "    \"3_20_45_62_88\": \"CAESCAgFEAEYAjgB\",\n" +
                            "    \"3_20_45_62_89\": \"CAESCQgFEAEYAsgBAQ==\",\n" +
                            "    \"3_20_45_62_90\": \"CAESCQgFEAEYArgBAQ==\",\n" +
                            "    \"3_20_45_62_91\": \"CAESCAgFEAEYAkgB\",\n" +
                            "    \"3_21_41_61_81\": \"CAESCAgBEAEYAUAB\",\n" +
                            "    \"3_21_41_61_82\": \"CAESCAgBEAEYAXAB\",\n" +
                            "    \"3_21_41_61_83\": \"CAESCAgBEAEYASAB\",\n" +
                            "    \"3_21_41_61_84\": \"CAESCAgBEAEYASgB\",\n" +
                            "    \"3_21_41_61_85\": \"CAESCAgBEAEYATAB\",\n" +
                            "    \"3_21_41_61_86\": \"CAESCAgBEAEYAXgB\",\n" +
                            "    \"3_21_41_61_87\": \"CAESCQgBEAEYAdABAQ==\",\n" +
                            "    \"3_21_41_61_88\": \"CAESCAgBEAEYATgB\",\n" +
                            "    \"3_21_41_61_89\": \"CAESCQgBEAEYAcgBAQ==\",\n" +
                            "    \"3_21_41_61_90\": \"CAESCQgBEAEYAbgBAQ==\",\n" +
                            "    \"3_21_41_61_91\": \"CAESCAgBEAEYAUgB\",\n" +
                            "    \"3_21_41_62_81\": \"CAESCAgBEAEYAkAB\",\n" +
                            "    \"3_21_41_62_82\": \"CAESCAgBEAEYAnAB\",\n" +
                            "    \"3_21_41_62_83\": \"CAESCAgBEAEYAiAB\",\n" +
                            "    \"3_21_41_62_84\": \"CAESCAgBEAEYAigB\",\n" +
                            "    \"3_21_41_62_85\": \"CAESCAgBEAEYAjAB\",\n" +
                            "    \"3_21_41_62_86\": \"CAESCAgBEAEYAngB\",\n" +
                            "    \"3_21_41_62_87\": \"CAESCQgBEAEYAtABAQ==\",\n" +
                            "    \"3_21_41_62_88\": \"CAESCAgBEAEYAjgB\",\n" +
                            "    \"3_21_41_62_89\": \"CAESCQgBEAEYAsgBAQ==\",\n" +
                            "    \"3_21_41_62_90\": \"CAESCQgBEAEYArgBAQ==\",\n" +
                            "    \"3_21_41_62_91\": \"CAESCAgBEAEYAkgB\",\n" +
                            "    \"3_21_42_61_81\": \"CAESCAgCEAEYAUAB\",\n" +
                            "    \"3_21_42_61_82\": \"CAESCAgCEAEYAXAB\",\n" +
                            "    \"3_21_42_61_83\": \"CAESCAgCEAEYASAB\",\n" +
                            "    \"3_21_42_61_84\": \"CAESCAgCEAEYASgB\",\n" +
                            "    \"3_21_42_61_85\": \"CAESCAgCEAEYATAB\",\n" +
                            "    \"3_21_42_61_86\": \"CAESCAgCEAEYAXgB\",\n" +
                            "    \"3_21_42_61_87\": \"CAESCQgCEAEYAdABAQ==\",\n" +
                            "    \"3_21_42_61_88\": \"CAESCAgCEAEYATgB\",\n" +
                            "    \"3_21_42_61_89\": \"CAESCQgCEAEYAcgBAQ==\",\n" +
                            "    \"3_21_42_61_90\": \"CAESCQgCEAEYAbgBAQ==\",\n" +
                            "    \"3_21_42_61_91\": \"CAESCAgCEAEYAUgB\",\n" +
                            "    \"3_21_42_62_81\": \"CAESCAgCEAEYAkAB\",\n" +
                            "    \"3_21_42_62_82\": \"CAESCAgCEAEYAnAB\",\n" +
                            "    \"3_21_42_62_83\": \"CAESCAgCEAEYAiAB\",\n" +
                            "    \"3_21_42_62_84\": \"CAESCAgCEAEYAigB\",\n" +
                            "    \"3_21_42_62_85\": \"CAESCAgCEAEYAjAB\",\n" +
                            "    \"3_21_42_62_86\": \"CAESCAgCEAEYAngB\",\n" +
                            "    \"3_21_42_62_87\": \"CAESCQgCEAEYAtABAQ==\",\n" +
                            "    \"3_21_42_62_88\": \"CAESCAgCEAEYAjgB\",\n" +
                            "    \"3_21_42_62_89\": \"CAESCQgCEAEYAsgBAQ==\",\n" +
                            "    \"3_21_42_62_90\": \"CAESCQgCEAEYArgBAQ==\",\n" +
                            "    \"3_21_42_62_91\": \"CAESCAgCEAEYAkgB\",\n" +
                            "    \"3_21_43_61_81\": \"CAESCAgDEAEYAUAB\",\n" +
                            "    \"3_21_43_61_82\": \"CAESCAgDEAEYAXAB\",\n" +
                            "    \"3_21_43_61_83\": \"CAESCAgDEAEYASAB\",\n" +
                            "    \"3_21_43_61_84\": \"CAESCAgDEAEYASgB\",\n" +
                            "    \"3_21_43_61_85\": \"CAESCAgDEAEYATAB\",\n" +
                            "    \"3_21_43_61_86\": \"CAESCAgDEAEYAXgB\",\n" +
                            "    \"3_21_43_61_87\": \"CAESCQgDEAEYAdABAQ==\",\n" +
                            "    \"3_21_43_61_88\": \"CAESCAgDEAEYATgB\",\n" +
                            "    \"3_21_43_61_89\": \"CAESCQgDEAEYAcgBAQ==\",\n" +
                            "    \"3_21_43_61_90\": \"CAESCQgDEAEYAbgBAQ==\",\n" +
                            "    \"3_21_43_61_91\": \"CAESCAgDEAEYAUgB\",\n" +
                            "    \"3_21_43_62_81\": \"CAESCAgDEAEYAkAB\",\n" +
                            "    \"3_21_43_62_82\": \"CAESCAgDEAEYAnAB\",\n" +
                            "    \"3_21_43_62_83\": \"CAESCAgDEAEYAiAB\",\n" +
                            "    \"3_21_43_62_84\": \"CAESCAgDEAEYAigB\",\n" +
                            "    \"3_21_43_62_85\": \"CAESCAgDEAEYAjAB\",\n" +
                            "    \"3_21_43_62_86\": \"CAESCAgDEAEYAngB\",\n" +
                            "    \"3_21_43_62_87\": \"CAESCQgDEAEYAtABAQ==\",\n" +
                            "    \"3_21_43_62_88\": \"CAESCAgDEAEYAjgB\",\n" +
                            "    \"3_21_43_62_89\": \"CAESCQgDEAEYAsgBAQ==\",\n" +
                            "    \"3_21_43_62_90\": \"CAESCQgDEAEYArgBAQ==\",\n" +
                            "    \"3_21_43_62_91\": \"CAESCAgDEAEYAkgB\",\n" +
                            "    \"3_21_44_61_81\": \"CAESCAgEEAEYAUAB\",\n" +
                            "    \"3_21_44_61_82\": \"CAESCAgEEAEYAXAB\",\n" +
                            "    \"3_21_44_61_83\": \"CAESCAgEEAEYASAB\",\n" +
                            "    \"3_21_44_61_84\": \"CAESCAgEEAEYASgB\",\n" +
                            "    \"3_21_44_61_85\": \"CAESCAgEEAEYATAB\",\n" +
                            "    \"3_21_44_61_86\": \"CAESCAgEEAEYAXgB\",\n" +
                            "    \"3_21_44_61_87\": \"CAESCQgEEAEYAdABAQ==\",\n" +
                            "    \"3_21_44_61_88\": \"CAESCAgEEAEYATgB\",\n" +
                            "    \"3_21_44_61_89\": \"CAESCQgEEAEYAcgBAQ==\",\n" +
                            "    \"3_21_44_61_90\": \"CAESCQgEEAEYAbgBAQ==\",\n" +
                            "    \"3_21_44_61_91\": \"CAESCAgEEAEYAUgB\",\n" +
                            "    \"3_21_44_62_81\": \"CAESCAgEEAEYAkAB\",\n" +
                            "    \"3_21_44_62_82\": \"CAESCAgEEAEYAnAB\",\n" +
                            "    \"3_21_44_62_83\": \"CAESCAgEEAEYAiAB\",\n" +
                            "    \"3_21_44_62_84\": \"CAESCAgEEAEYAigB\",\n" +
                            "    \"3_21_44_62_85\": \"CAESCAgEEAEYAjAB\",\n" +
                            "    \"3_21_44_62_86\": \"CAESCAgEEAEYAngB\",\n" +
                            "    \"3_21_44_62_87\": \"CAESCQgEEAEYAtABAQ==\",\n" +
                            "    \"3_21_44_62_88\": \"CAESCAgEEAEYAjgB\",\n" +
                            "    \"3_21_44_62_89\": \"CAESCQgEEAEYAsgBAQ==\",\n" +
                            "    \"3_21_44_62_90\": \"CAESCQgEEAEYArgBAQ==\",\n" +
                            "    \"3_21_44_62_91\": \"CAESCAgEEAEYAkgB\",\n" +
                            "    \"3_21_45_61_81\": \"CAESCAgFEAEYAUAB\",\n" +
                            "    \"3_21_45_61_82\": \"CAESCAgFEAEYAXAB\",\n" +
                            "    \"3_21_45_61_83\": \"CAESCAgFEAEYASAB\",\n" +
                            "    \"3_21_45_61_84\": \"CAESCAgFEAEYASgB\",\n" +
                            "    \"3_21_45_61_85\": \"CAESCAgFEAEYATAB\",\n" +
                            "    \"3_21_45_61_86\": \"CAESCAgFEAEYAXgB\",\n" +
                            "    \"3_21_45_61_87\": \"CAESCQgFEAEYAdABAQ==\",\n" +
                            "    \"3_21_45_61_88\": \"CAESCAgFEAEYATgB\",\n" +
                            "    \"3_21_45_61_89\": \"CAESCQgFEAEYAcgBAQ==\",\n" +
                            "    \"3_21_45_61_90\": \"CAESCQgFEAEYAbgBAQ==\",\n" +
                            "    \"3_21_45_61_91\": \"CAESCAgFEAEYAUgB\",\n" +
                            "    \"3_21_45_62_81\": \"CAESCAgFEAEYAkAB\",\n" +
                            "    \"3_21_45_62_82\": \"CAESCAgFEAEYAnAB\",\n" +
                            "    \"3_21_45_62_83\": \"CAESCAgFEAEYAiAB\",\n" +
                            "    \"3_21_45_62_84\": \"CAESCAgFEAEYAigB\",\n" +
                            "    \"3_21_45_62_85\": \"CAESCAgFEAEYAjAB\",\n" +
                            "    \"3_21_45_62_86\": \"CAESCAgFEAEYAngB\",\n" +
                            "    \"3_21_45_62_87\": \"CAESCQgFEAEYAtABAQ==\",\n" +
                            "    \"3_21_45_62_88\": \"CAESCAgFEAEYAjgB\",\n" +
                            "    \"3_21_45_62_89\": \"CAESCQgFEAEYAsgBAQ==\",\n" +
                            "    \"3_21_45_62_90\": \"CAESCQgFEAEYArgBAQ==\",\n" +
                            "    \"3_21_45_62_91\": \"CAESCAgFEAEYAkgB\",\n" +
                            "    \"3_24_45_62_82\": \"CAESCAgFEAQYAnAB\",\n" +
                            "    \"3_24_45_62_83\": \"CAESCAgFEAQYAiAB\",\n" +
                            "    \"3_24_45_62_86\": \"CAESCAgFEAQYAngB\",\n" +
                            "    \"3_24_45_62_87\": \"CAESCQgFEAQYAtABAQ==\",\n" +
                            "    \"3_24_45_62_89\": \"CAESCQgFEAQYAsgBAQ==\",\n" +
                            "    \"3_24_45_62_90\": \"CAESCQgFEAQYArgBAQ==\",\n" +
                            "    \"3_24_45_62_91\": \"CAESCAgFEAQYAkgB\"\n" +
                            "  }",
                    object : TypeToken<Map<String, String>>() {}.type
                )
            }.getOrDefault(mutableMapOf())
        }

    }

}
