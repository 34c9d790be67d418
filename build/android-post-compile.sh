#!/usr/bin/env bash
# Removes the compile-only copies of android.content.Context(Wrapper) (see android-prep.sh), so
# that tests and runs use Robolectric's own.
rm -f "$(cd "$(dirname "$0")/.." && pwd)"/target/classes/android/content/Context.class \
  "$(cd "$(dirname "$0")/.." && pwd)"/target/classes/android/content/ContextWrapper.class
