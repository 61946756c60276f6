#!/usr/bin/env bash
# A developer's compile, outside Maven, of the sources in LIST into a private folder OUT:
# aapt (R), then kotlinc, then javac (with whatever kotlinc made); errors go to OUT/kotlin.log and OUT/javac.log.
# usage: src/build/dev-compile.sh LIST OUT      (needs one `mvn -B generate-sources` first, for target/)
set -u
cd "$(dirname "$0")/../.."
LIST=$1; OUT=$2
mkdir -p "$OUT"; rm -rf "$OUT/kt" "$OUT/java"
M2=${M2:-$HOME/.m2/repository}
newest() { ls $M2/$1 2>/dev/null | sort -V | tail -1; }
KV=2.2.21
KCP=$M2/org/jetbrains/kotlin/kotlin-compiler-embeddable/$KV/kotlin-compiler-embeddable-$KV.jar
for a in org/jetbrains/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar org/jetbrains/kotlin/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar \
         org/jetbrains/kotlin/kotlin-daemon-embeddable/$KV/kotlin-daemon-embeddable-$KV.jar; do KCP=$KCP:$M2/$a; done
for g in 'org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar' 'org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar' \
         'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar' 'org/jetbrains/annotations/13.0/annotations-13.0.jar'; do
  KCP=$KCP:$(newest "$g")
done
python3 src/build/android-prep.py res "$OUT" > "$OUT/aapt.log" 2>&1 || echo "aapt failed: see $OUT/aapt.log"
CP=$(cat target/classpath.txt):target/aar-classes
grep -v '^#' "$LIST" | grep -E '\.(java|kt)$' | sort -u > "$OUT/all.txt"
grep '\.java$' "$OUT/all.txt" > "$OUT/java.txt"; find "$OUT/generated-sources/r" -name '*.java' >> "$OUT/java.txt"
if grep -q '\.kt$' "$OUT/all.txt"; then
  java -Xmx${XMX:-6g} -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn -jvm-target 17 \
    -Xjvm-default=all-compatibility -cp "$CP" -d "$OUT/kt" $(cat "$OUT/all.txt") "$OUT/generated-sources/r" > "$OUT/kotlin.log" 2>&1
  echo "kotlin errors: $(grep -c ': error: ' "$OUT/kotlin.log")"
else : > "$OUT/kotlin.log"; fi
javac -J-Xmx${XMX:-6g} -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW --release 17 \
  -cp "$CP:$OUT/kt" -d "$OUT/java" @"$OUT/java.txt" > "$OUT/javac.log" 2>&1
echo "javac errors: $(grep -cE '^[^ ].*: error: ' "$OUT/javac.log")"
