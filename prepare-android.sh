#!/bin/bash
# Unpacks the AARs and jars that Ivy retrieved into target/classes, then makes every R class with aapt.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res=()
for f in lib/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi; done
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" >> aar/packages
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\/>/<item name="\1" type="id"\/>/g' -e '/<attr name="android:lStar"/d' {} +
    res+=(-S "$d/res")
  fi
done
for j in lib/*.jar; do unzip -qo "$j" -d classes; done
rm -f classes/module-info.class
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk \
  --extra-packages "$(sort -u aar/packages | paste -sd:)"
javac -nowarn -d classes $(find gen -name R.java)
