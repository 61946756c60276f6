#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts that Maven can't do itself:
# unpacks the AAR dependencies onto the class path, makes R with aapt, copies the listed sources.
set -euo pipefail
cd "$(dirname "$0")/../.."
exec python3 src/build/android-prep.py all target
