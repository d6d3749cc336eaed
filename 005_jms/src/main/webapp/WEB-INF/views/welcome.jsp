<html><body><h1>${greeting}</h1></body></html>
