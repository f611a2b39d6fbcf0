R_JAVA := src/main/java/com/sellerex/books25198/R.java
PAIRS := grep -o '\w*=0x\w*'

build:
	mkdir -p target/classes target/res/values target/r
	javac -d target/classes $(R_JAVA)
	awk 'BEGIN { print "<resources>" } /static final class/ { t = $$5 } / int / { split($$4, a, /[=;]/); \
	  if (t == "id") print "<item type=\"id\" name=\"" a[1] "\" />"; \
	  print "<public type=\"" t "\" name=\"" a[1] "\" id=\"" a[2] "\" />" } END { print "</resources>" }' \
	  $(R_JAVA) > target/res/values/public.xml
	aapt package -f -m -J target/r -M src/main/AndroidManifest.xml -S target/res -S src/main/res --auto-add-overlay \
	  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_

test: build
	$(PAIRS) $(R_JAVA) | sort > target/pairs
	$(PAIRS) target/r/com/sellerex/books25198/R.java | sort | diff target/pairs - \
	  && echo '1 passed, 0 failed' || { echo '0 passed, 1 failed'; exit 1; }

.PHONY: build test
